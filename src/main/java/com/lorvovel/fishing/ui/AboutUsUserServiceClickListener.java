/*
 * Holds the generated activity for as long as the listener lives and opens the user service
 * agreement page through it on each click.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Forwards clicks to openUserService; the clicked view is ignored.
 */
class AboutUsUserServiceClickListener implements View.OnClickListener {
    final AboutUsActivity_ activity;

    AboutUsUserServiceClickListener(AboutUsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openUserService();
    }
}
