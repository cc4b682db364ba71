package com.lorvovel.fishing.ui;

/**
 * Runnable whose only action is hiding the activity's alert dialog.
 */
class MomentDetailsUpdateTask implements Runnable {

    final MomentDetailsActivity_ activity;

    MomentDetailsUpdateTask(MomentDetailsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MomentDetailsActivity_.callSuperHideAlertDialog(activity);
    }
}
