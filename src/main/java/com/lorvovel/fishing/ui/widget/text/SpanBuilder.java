/*
 * build scans a string for bracketed tokens. For each token the TextConverter table knows, it
 * attaches an EmojiSpan over exactly the token's characters, and EmojiConverter later reads these
 * spans to swap the tokens for emoji. The characters themselves never change, so deleting or
 * copying still acts on the token text.
 */
package com.lorvovel.fishing.ui.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows each emoji token ("[smile]") of a text as its emoji while the text keeps the token.
 */
public class SpanBuilder {

    /**
     * Matches one '[', then one or more characters that are not brackets, then ']'. In "[[a]" the
     * match is "[a]", starting at index 1.
     */
    private static final Pattern TOKEN = Pattern.compile("\\[[^\\[\\]]+\\]");

    public static SpannableString build(Context context, String text) {
        SpannableString spannable = new SpannableString(text);
        TextConverter converter = TextConverter.getInstance(context);
        Matcher matcher = TOKEN.matcher(text);
        while (matcher.find()) {
            String emoji = converter.emojiOf(matcher.group());
            // Bracketed text that is not in the table stays plain text.
            if (emoji != null) {
                // EXCLUSIVE_EXCLUSIVE keeps text typed just before or just after the token out of
                // the span.
                spannable.setSpan(new EmojiSpan(emoji), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * Draws its emoji in place of the token it covers.
     */
    public static class EmojiSpan extends ReplacementSpan {

        private final String emoji;

        EmojiSpan(String emoji) {
            this.emoji = emoji;
        }

        public String getEmoji() {
            return emoji;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) {
                // Copies the paint's font metrics so the line keeps the text's normal height
                // around the emoji.
                paint.getFontMetricsInt(fm);
            }
            // The width is that of the emoji, rounded up, not that of the token, so the token's
            // characters occupy only the emoji's space.
            return (int) Math.ceil(paint.measureText(emoji));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // Draws at baseline y and ignores start and end, so the token's own characters are
            // never drawn.
            canvas.drawText(emoji, x, y, paint);
        }
    }
}
