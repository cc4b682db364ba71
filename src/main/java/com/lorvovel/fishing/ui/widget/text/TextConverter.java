/*
 * Loads two parallel string arrays once per process into a singleton that is created on first use.
 * Entry i of one array belongs with entry i of the other, so both must list the same emoji in the
 * same order. emojiOf maps a token to its emoji by linear search, and convert maps every table
 * emoji in a text to its token.
 */
package com.lorvovel.fishing.ui.widget.text;

import android.content.Context;

import com.lorvovel.fishing.R;

/**
 * The emoji table (res/values/arrays_feedback.xml): each emoji's token, as the message box holds it, and its
 * character, as messages are stored. convert turns a stored message into the box's form.
 */
public class TextConverter {

    private static TextConverter instance;

    private final String[] tokens;
    private final String[] emojis;

    private TextConverter(Context context) {
        tokens = context.getResources().getStringArray(R.array.emoji_tokens);
        emojis = context.getResources().getStringArray(R.array.emoji_chars);
    }

    /**
     * Synchronized so that two threads cannot create two instances. The application context is
     * used so the singleton holds no activity.
     */
    public static synchronized TextConverter getInstance(Context context) {
        if (instance == null) {
            instance = new TextConverter(context.getApplicationContext());
        }
        return instance;
    }

    public String[] getTokens() {
        return tokens;
    }

    /**
     * The emoji a token stands for, or null for any other text.
     */
    public String emojiOf(String token) {
        // The first equal token wins, so a duplicate later in the array is never returned.
        for (int i = 0; i < tokens.length; i++) {
            if (tokens[i].equals(token)) {
                return emojis[i];
            }
        }
        return null;
    }

    /**
     * Each emoji character of the table becomes its token; null becomes "".
     */
    public String convert(String text) {
        if (text == null) {
            return "";
        }
        for (int i = 0; i < emojis.length; i++) {
            // Replacements run in table order over the whole text. If one emoji contains an
            // earlier emoji as a substring, that part is turned into a token first.
            text = text.replace(emojis[i], tokens[i]);
        }
        return text;
    }
}
