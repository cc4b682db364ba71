package com.lorvovel.fishing.ui.login;

/**
 * When run, calls showProgress on the held activity.
 */
class RegisterStep2ShowProgressRunnable implements Runnable {
    final RegisterStep2Activity_ activity;

    RegisterStep2ShowProgressRunnable(RegisterStep2Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showProgress();
    }
}
