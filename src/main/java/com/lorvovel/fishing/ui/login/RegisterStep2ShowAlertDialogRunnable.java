/*
 * Defers an alert dialog on the step-2 activity. The three strings are final and set once in the
 * constructor, so each run shows the same dialog with the values given at construction.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, calls showAlertDialog with the title, message and tag captured at construction, in
 * that order.
 */
class RegisterStep2ShowAlertDialogRunnable implements Runnable {
    final RegisterStep2Activity_ activity;
    final String title;
    final String message;
    final String tag;

    RegisterStep2ShowAlertDialogRunnable(RegisterStep2Activity_ activity, String title, String message, String tag) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.tag = tag;
    }

    @Override
    public void run() {
        activity.showAlertDialog(title, message, tag);
    }
}
