/*
 * Defers an alert dialog on the step-4 activity. Unlike the other step-4 dialog runnables, run
 * calls showAlertDialog rather than a callSuper method; the strings are final, so each run repeats
 * the same dialog.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, calls showAlertDialog with the title, message and value captured at construction, in
 * that order.
 */
class RegisterStep4ShowAlertDialogRunnable implements Runnable {
    final RegisterStep4Activity_ activity;
    final String title;
    final String message;
    final String value;

    RegisterStep4ShowAlertDialogRunnable(RegisterStep4Activity_ activity, String title, String message, String value) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.value = value;
    }

    @Override
    public void run() {
        activity.showAlertDialog(title, message, value);
    }
}
