/*
 * TextWatcher on a FeedbackActivity whose only working callback is afterTextChanged. The
 * before-change and on-change hooks do nothing.
 */
package com.lorvovel.fishing.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the send button while the message box holds text, else the picture button.
 */
class FeedbackTextWatcher implements TextWatcher {
    final FeedbackActivity activity;

    FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The Editable is never read: every edit passes true, including one that empties the box.
        activity.updateSendState(true);
    }
}
