/*
 * Defers closing the step-4 wait dialog until run; only the activity is held, so the object can be
 * built before any dialog exists.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, calls callSuperDismissWaitDialog on the held activity.
 */
class RegisterStep4DismissWaitDialogRunnable implements Runnable {
    final RegisterStep4Activity_ activity;

    RegisterStep4DismissWaitDialogRunnable(RegisterStep4Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.callSuperDismissWaitDialog();
    }
}
