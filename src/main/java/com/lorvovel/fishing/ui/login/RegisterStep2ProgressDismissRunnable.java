package com.lorvovel.fishing.ui.login;

/**
 * When run, calls hideAlertDialog on the held activity.
 */
class RegisterStep2ProgressDismissRunnable implements Runnable {
    final RegisterStep2Activity_ activity;

    RegisterStep2ProgressDismissRunnable(RegisterStep2Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideAlertDialog();
    }
}
