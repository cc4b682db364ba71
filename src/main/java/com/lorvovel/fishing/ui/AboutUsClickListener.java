package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Forwards clicks to onPlaceholderClick; the clicked view is ignored.
 */
class AboutUsClickListener implements View.OnClickListener {
    final AboutUsActivity_ activity;

    AboutUsClickListener(AboutUsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onPlaceholderClick();
    }
}
