/*
 * Defers an alert dialog on the password-change screen. The activity and three strings are
 * captured once, and each run passes them unchanged to the static superShowAlertDialog bridge.
 */
package com.lorvovel.fishing.ui;

/**
 * Passes title, message and buttonLabel to superShowAlertDialog in that order.
 */
class ModifyPwdAlertDialogRunnable
        implements Runnable {
    final String title;
    final String message;
    final String buttonLabel;
    final ModifyPwdActivity_ activity;

    ModifyPwdAlertDialogRunnable(ModifyPwdActivity_ parent, String title, String message, String buttonLabel) {
        activity = parent;
        this.title = title;
        this.message = message;
        this.buttonLabel = buttonLabel;
    }

    public void run() {
        ModifyPwdActivity_.superShowAlertDialog(activity, title, message, buttonLabel);
    }
}
