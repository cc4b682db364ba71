/*
 * Click listener that opens the comment list through the instance method, not through a static
 * super bridge, so it runs directly on the clicking thread.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Ignores which view was clicked and always calls activity.openCommentList().
 */
class MomentDetailsCommentClickListener implements View.OnClickListener {

    final MomentDetailsActivity_ activity;

    MomentDetailsCommentClickListener(MomentDetailsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openCommentList();
    }
}
