/*
 * Opens the full-screen image viewer for a feedback image message when its view is tapped. It uses
 * a file URI built from the local path when there is one, otherwise the uploaded image's URL, with
 * the adapter's context as the starting context.
 */
package com.lorvovel.fishing.adapter;

import android.text.TextUtils;
import android.view.View;

import com.lorvovel.fishing.model.FeedbackImageMessage;
import com.lorvovel.fishing.ui.ImageBrowserActivity_;

class ImagePreviewClickListener implements View.OnClickListener {
    final FeedbackAdapter adapter;
    final FeedbackImageMessage message;

    ImagePreviewClickListener(FeedbackAdapter adapter, FeedbackImageMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(message.getLocalPath())) {
            ImageBrowserActivity_.launch(adapter.context, "file://" + message.getLocalPath());
        } else {
            ImageBrowserActivity_.launch(adapter.context, message.getImage().getUrl());
        }
    }
}
