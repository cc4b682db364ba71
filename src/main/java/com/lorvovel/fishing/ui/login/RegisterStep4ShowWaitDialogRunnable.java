/*
 * Defers a wait dialog on the step-4 activity. Title and message are held by reference, the flags
 * by value, and run passes them to callSuperShowWaitDialog with cancelable first; both are
 * booleans, so a swap would still compile.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, calls showWaitDialog's body. Both flags are final copies taken at construction, so later
 * changes by the caller are not seen.
 */
class RegisterStep4ShowWaitDialogRunnable implements Runnable {
    final RegisterStep4Activity_ activity;
    final String title;
    final String message;
    final boolean cancelable;
    final boolean canceledOnTouchOutside;

    RegisterStep4ShowWaitDialogRunnable(RegisterStep4Activity_ activity, String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public void run() {
        activity.callSuperShowWaitDialog(title, message, cancelable, canceledOnTouchOutside);
    }
}
