package com.lorvovel.fishing.ui.login;

/**
 * When run, calls dismissWaitDialog on the held activity.
 */
class RegisterStep3ResetRunnable implements Runnable {
    final RegisterStep3Activity_ activity;

    RegisterStep3ResetRunnable(RegisterStep3Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissWaitDialog();
    }
}
