/*
 * Defers hiding the step-4 alert dialog until run; only the activity is held, so the object can be
 * made before a dialog is shown.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, calls hideAlertDialog's body on the held activity.
 */
class RegisterStep4HideAlertDialogRunnable implements Runnable {
    final RegisterStep4Activity_ activity;

    RegisterStep4HideAlertDialogRunnable(RegisterStep4Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.callSuperHideAlertDialog();
    }
}
