/*
 * Keeps only the activity, so that a run closes its wait dialog through the static
 * callSuperDismissWaitDialog bridge.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable whose only action is dismissing the activity's wait dialog.
 */
class MomentDetailsDismissWaitDialogRunnable implements Runnable {

    final MomentDetailsActivity_ activity;

    MomentDetailsDismissWaitDialogRunnable(MomentDetailsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MomentDetailsActivity_.callSuperDismissWaitDialog(activity);
    }
}
