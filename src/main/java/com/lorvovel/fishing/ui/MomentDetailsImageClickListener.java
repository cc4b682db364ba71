package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Ignores which view was clicked and always calls activity.openImageBrowser().
 */
class MomentDetailsFirstClickListener implements View.OnClickListener {

    final MomentDetailsActivity_ activity;

    MomentDetailsFirstClickListener(MomentDetailsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openImageBrowser();
    }
}
