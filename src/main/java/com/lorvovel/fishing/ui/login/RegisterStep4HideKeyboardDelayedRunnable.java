/*
 * Defers the step-4 keyboard hiding; unlike the step-3 version it calls
 * callSuperHideKeyboardDelayed, and nothing here waits before doing so.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, calls hideKeyboardDelayed's body on the held activity.
 */
class RegisterStep4HideKeyboardDelayedRunnable implements Runnable {
    final RegisterStep4Activity_ activity;

    RegisterStep4HideKeyboardDelayedRunnable(RegisterStep4Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.callSuperHideKeyboardDelayed();
    }
}
