package com.lorvovel.fishing.ui;

/**
 * Runnable whose only action is dismissing the activity's wait dialog.
 */
class MomentDetailsUpdateTask implements Runnable {

    final MomentDetailsActivity_ activity;

    MomentDetailsUpdateTask(MomentDetailsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissWaitDialog();
    }
}
