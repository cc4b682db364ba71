/*
 * Builds an emoji keyboard in code inside the given view. Whatever the view held is removed, then
 * a vertical grid of equal-height rows is added. Each token of the TextConverter table gets a key
 * showing its emoji, and one delete key follows the last token. Keys report through the Callback
 * given to setCallback: an emoji key hands over a newly built span for its token, and the delete
 * key calls onDelete. Touches before setCallback are ignored.
 */
package com.lorvovel.fishing.ui.widget.emoji;

import android.content.Context;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.ui.widget.text.SpanBuilder;
import com.lorvovel.fishing.ui.widget.text.TextConverter;

/**
 * Fills the emoji view with the table's emoji, seven a row, and a delete key last.
 */
public class EmojiPanel {

    private static final int COLUMNS = 7;

    public interface Callback {
        void onEmojiSelected(SpannableString emoji);

        void onDelete();
    }

    private final Context context;
    private Callback callback;

    public EmojiPanel(Context context, View emojiView) {
        this.context = context;
        ViewGroup container = (ViewGroup) emojiView;
        container.removeAllViews();
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        container.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        String[] tokens = TextConverter.getInstance(context).getTokens();
        LinearLayout row = null;
        // The loop runs one step past the last token so that index tokens.length makes the delete
        // key. With 21 tokens there are 22 keys: three full rows of 7, then a fourth row holding
        // only the delete key.
        for (int i = 0; i <= tokens.length; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                // Height 0 with weight 1 makes all rows share the grid's height equally, so a
                // short last row is as tall as the others.
                grid.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            }
            TextView key = new TextView(context);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(22);
            if (i < tokens.length) {
                final String token = tokens[i];
                key.setText(SpanBuilder.build(context, token));
                key.setTag(token);
                key.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            // A new span is built on every touch instead of reusing the key's
                            // text, so each inserted emoji gets its own EmojiSpan instance.
                            callback.onEmojiSelected(SpanBuilder.build(EmojiPanel.this.context, token));
                        }
                    }
                });
            } else {
                key.setId(R.id.emojiDelete);
                key.setText(R.string.emoji_delete);
                key.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onDelete();
                        }
                    }
                });
            }
            // Width 0 with weight 1 makes keys share their row's width equally, so a last row with
            // fewer keys has wider keys than the full rows.
            row.addView(key, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
