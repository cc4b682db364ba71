/*
 * Defers the move from step 2 to step 3 until run is called; it carries nothing beyond the
 * activity.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, calls callSuperGoToStep3 on the held activity.
 */
class RegisterStep2GoToStep3Runnable implements Runnable {
    final RegisterStep2Activity_ activity;

    RegisterStep2GoToStep3Runnable(RegisterStep2Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.callSuperGoToStep3();
    }
}
