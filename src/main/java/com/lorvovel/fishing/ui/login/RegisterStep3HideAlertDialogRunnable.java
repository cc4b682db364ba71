/*
 * Defers hiding the step-3 alert dialog; only the activity is held, so the object can be made
 * before any dialog is shown.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, calls callSuperHideAlertDialog on the held activity.
 */
class RegisterStep3HideAlertDialogRunnable implements Runnable {
    final RegisterStep3Activity_ activity;

    RegisterStep3HideAlertDialogRunnable(RegisterStep3Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.callSuperHideAlertDialog();
    }
}
