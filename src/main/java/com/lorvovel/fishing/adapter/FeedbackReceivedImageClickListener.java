/*
 * Holds the adapter and one message, both fixed at construction. The image URL is read at each
 * tap, so the URL the message holds at that moment is opened.
 */
package com.lorvovel.fishing.adapter;

import android.view.View;

import com.lorvovel.fishing.model.FeedbackImageMessage;
import com.lorvovel.fishing.ui.FilePreviewHelper;

/**
 * Opens a received image by its remote URL through FilePreviewHelper, using the adapter's context.
 */
class FeedbackReceivedImageClickListener implements View.OnClickListener {
    final FeedbackAdapter adapter;
    final FeedbackImageMessage message;

    FeedbackReceivedImageClickListener(FeedbackAdapter adapter, FeedbackImageMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        FilePreviewHelper.open(adapter.context, message.getImage().getUrl());
    }
}
