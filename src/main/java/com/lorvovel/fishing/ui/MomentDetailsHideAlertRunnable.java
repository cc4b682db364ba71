/*
 * Keeps only the activity, so that a later run closes its alert dialog through the static
 * callSuperHideAlertDialog bridge.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable whose only action is hiding the activity's alert dialog.
 */
class MomentDetailsHideAlertRunnable implements Runnable {

    final MomentDetailsActivity_ activity;

    MomentDetailsHideAlertRunnable(MomentDetailsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MomentDetailsActivity_.callSuperHideAlertDialog(activity);
    }
}
