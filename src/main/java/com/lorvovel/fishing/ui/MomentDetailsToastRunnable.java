/*
 * Defers a toast on the moment-details screen, with the message fixed at construction and shown
 * through the static callSuperShowToast bridge.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable that shows the captured message as a toast when run.
 */
class MomentDetailsToastRunnable implements Runnable {

    final MomentDetailsActivity_ activity;
    final String message;

    MomentDetailsToastRunnable(MomentDetailsActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        MomentDetailsActivity_.callSuperShowToast(activity, message);
    }
}
