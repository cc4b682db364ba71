/*
 * Defers showing a wait dialog on the password screen. Title, message and two booleans are fixed
 * at construction and forwarded unchanged to the static superShowWaitDialog bridge.
 */
package com.lorvovel.fishing.ui;

/**
 * Passes title, message and both flags to superShowWaitDialog: cancelable, then canceledOnTouchOutside.
 */
class ModifyPwdWaitDialogRunnable
        implements Runnable {
    final ModifyPwdActivity_ activity;
    final String title;
    final String message;
    final boolean cancelable;
    final boolean canceledOnTouchOutside;

    ModifyPwdWaitDialogRunnable(ModifyPwdActivity_ parent, String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        activity = parent;
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void run() {
        // The two flags share a type, so they must keep this position order on both sides, or the
        // dialog's cancel behaviour is silently swapped.
        ModifyPwdActivity_.superShowWaitDialog(activity, title, message, cancelable, canceledOnTouchOutside);
    }
}
