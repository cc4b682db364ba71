/*
 * Defers an alert dialog on the phone-change screen. The constructor fixes the activity and three
 * strings, and run hands them to the static superShowAlertDialog bridge.
 */
package com.lorvovel.fishing.ui;

/**
 * Passes title, message and buttonLabel to superShowAlertDialog in that order.
 */
class ModifyPhoneAlertDialogRunnable
        implements Runnable {
    final String title;
    final String message;
    final String buttonLabel;
    final ModifyPhoneActivity_ activity;

    ModifyPhoneAlertDialogRunnable(ModifyPhoneActivity_ parent, String title, String message, String buttonLabel) {
        // Every field is final, so one instance always shows the same dialog however often it
        // runs.
        activity = parent;
        this.title = title;
        this.message = message;
        this.buttonLabel = buttonLabel;
    }

    public void run() {
        ModifyPhoneActivity_.superShowAlertDialog(activity, title, message, buttonLabel);
    }
}
