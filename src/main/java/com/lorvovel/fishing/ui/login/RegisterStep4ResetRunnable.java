package com.lorvovel.fishing.ui.login;

/**
 * When run, calls hideKeyboardDelayed's body on the held activity.
 */
class RegisterStep4ResetRunnable implements Runnable {
    final RegisterStep4Activity_ activity;

    RegisterStep4ResetRunnable(RegisterStep4Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.callSuperHideKeyboardDelayed();
    }
}
