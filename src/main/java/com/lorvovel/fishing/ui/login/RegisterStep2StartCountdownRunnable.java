/*
 * Defers starting the step-2 countdown; the object keeps no countdown state of its own, only the
 * activity.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, calls callSuperStartCountdown on the held activity.
 */
class RegisterStep2StartCountdownRunnable implements Runnable {
    final RegisterStep2Activity_ activity;

    RegisterStep2StartCountdownRunnable(RegisterStep2Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.callSuperStartCountdown();
    }
}
