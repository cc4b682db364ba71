/*
 * Defers hiding the step-2 alert through hideAlertDialog, whereas
 * RegisterStep2HideAlertDialogRunnable calls callSuperHideAlertDialog; only the activity is held.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, calls hideAlertDialog on the held activity.
 */
class RegisterStep2PostHideAlertDialogRunnable implements Runnable {
    final RegisterStep2Activity_ activity;

    RegisterStep2PostHideAlertDialogRunnable(RegisterStep2Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideAlertDialog();
    }
}
