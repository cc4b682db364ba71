/*
 * Defers the step-3 keyboard hiding until run; any further delay is up to hideKeyboardDelayed,
 * since nothing here waits.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, calls hideKeyboardDelayed on the held activity.
 */
class RegisterStep3HideKeyboardDelayedRunnable implements Runnable {
    final RegisterStep3Activity_ activity;

    RegisterStep3HideKeyboardDelayedRunnable(RegisterStep3Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideKeyboardDelayed();
    }
}
