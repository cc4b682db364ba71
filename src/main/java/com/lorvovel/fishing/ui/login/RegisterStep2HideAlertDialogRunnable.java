/*
 * Unlike RegisterStep2PostHideAlertDialogRunnable, this calls callSuperHideAlertDialog rather than
 * hideAlertDialog; only the activity is held until run.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, calls hideAlertDialog's body on the held activity.
 */
class RegisterStep2HideAlertDialogRunnable implements Runnable {
    final RegisterStep2Activity_ activity;

    RegisterStep2HideAlertDialogRunnable(RegisterStep2Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.callSuperHideAlertDialog();
    }
}
