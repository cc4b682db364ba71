/*
 * Builds the text that is sent from the message box. The plain characters are copied, and the
 * range under each emoji span is replaced by the emoji that span carries, so tokens shown as
 * pictures leave as real emoji.
 */
package com.lorvovel.fishing.ui.widget.emoji;

import android.text.Editable;

import com.lorvovel.fishing.ui.widget.text.SpanBuilder;

/**
 * Turns the message box's text into the text that is sent: each emoji token becomes its emoji.
 */
public class EmojiConverter {

    public static String toMessageText(Editable editable) {
        StringBuilder text = new StringBuilder(editable.toString());
        SpanBuilder.EmojiSpan[] spans = editable.getSpans(0, editable.length(), SpanBuilder.EmojiSpan.class);
        // From the end, so the earlier spans' offsets still hold.
        java.util.Arrays.sort(spans, (a, b) -> editable.getSpanStart(b) - editable.getSpanStart(a));
        for (SpanBuilder.EmojiSpan span : spans) {
            // Each replacement changes the length of the text. Replacing a 7-character token like
            // "[smile]" with a shorter emoji moves everything after it, so the spans must run from
            // the last to the first.
            text.replace(editable.getSpanStart(span), editable.getSpanEnd(span), span.getEmoji());
        }
        return text.toString();
    }
}
