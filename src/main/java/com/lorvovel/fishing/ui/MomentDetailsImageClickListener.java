/*
 * Click listener that opens the image browser through the activity's instance method, without any
 * static bridge or queued runnable.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Ignores which view was clicked and always calls activity.openImageBrowser().
 */
class MomentDetailsImageClickListener implements View.OnClickListener {

    final MomentDetailsActivity_ activity;

    MomentDetailsImageClickListener(MomentDetailsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openImageBrowser();
    }
}
