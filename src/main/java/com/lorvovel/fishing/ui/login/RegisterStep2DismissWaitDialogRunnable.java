/*
 * Defers closing the step-2 wait dialog: only the activity is held, so the object can be built
 * early and run later.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, calls callSuperDismissWaitDialog on the held activity.
 */
class RegisterStep2DismissWaitDialogRunnable implements Runnable {
    final RegisterStep2Activity_ activity;

    RegisterStep2DismissWaitDialogRunnable(RegisterStep2Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.callSuperDismissWaitDialog();
    }
}
