/*
 * Defers closing the step-3 wait dialog; unlike the step-2 and step-4 versions it calls
 * dismissWaitDialog rather than callSuperDismissWaitDialog.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, calls dismissWaitDialog on the held activity.
 */
class RegisterStep3DismissWaitDialogRunnable implements Runnable {
    final RegisterStep3Activity_ activity;

    RegisterStep3DismissWaitDialogRunnable(RegisterStep3Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissWaitDialog();
    }
}
