/*
 * Defers a wait dialog on the moment-details screen. Title, content and two booleans are captured
 * once, and every run forwards them unchanged to the static callSuperShowWaitDialog bridge.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable that opens the wait dialog. cancelable and canceledOnTouchOutside are passed in that
 * order, so their positions must match showWaitDialog.
 */
class MomentDetailsWaitDialogRunnable implements Runnable {

    final MomentDetailsActivity_ activity;
    final String title;
    final String content;
    final boolean cancelable;
    final boolean canceledOnTouchOutside;

    MomentDetailsWaitDialogRunnable(MomentDetailsActivity_ activity, String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public void run() {
        // For example, constructing with (title, content, false, true) passes cancelable=false and
        // canceledOnTouchOutside=true, in that order.
        MomentDetailsActivity_.callSuperShowWaitDialog(activity, title, content, cancelable, canceledOnTouchOutside);
    }
}
