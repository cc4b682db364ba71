/*
 * Defers a wait dialog on the step-2 activity. Title and message are kept as references and the
 * two flags as values; run passes cancelable before canceledOnTouchOutside, and since both are
 * booleans a swap would still compile, so keep the order.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, calls showWaitDialog. Both flags are final copies taken at construction, so later
 * changes by the caller are not seen.
 */
class RegisterStep2ShowWaitDialogRunnable implements Runnable {
    final RegisterStep2Activity_ activity;
    final String title;
    final String message;
    final boolean cancelable;
    final boolean canceledOnTouchOutside;

    RegisterStep2ShowWaitDialogRunnable(RegisterStep2Activity_ activity, String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public void run() {
        activity.showWaitDialog(title, message, cancelable, canceledOnTouchOutside);
    }
}
