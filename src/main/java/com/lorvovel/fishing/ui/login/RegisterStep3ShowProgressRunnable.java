package com.lorvovel.fishing.ui.login;

/**
 * When run, calls hideKeyboardDelayed on the held activity.
 */
class RegisterStep3ShowProgressRunnable implements Runnable {
    final RegisterStep3Activity_ activity;

    RegisterStep3ShowProgressRunnable(RegisterStep3Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideKeyboardDelayed();
    }
}
