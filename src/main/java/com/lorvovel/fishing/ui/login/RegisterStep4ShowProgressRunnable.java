package com.lorvovel.fishing.ui.login;

/**
 * When run, calls showProgress on the held activity.
 */
class RegisterStep4ShowProgressRunnable implements Runnable {
    final RegisterStep4Activity_ activity;

    RegisterStep4ShowProgressRunnable(RegisterStep4Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showProgress();
    }
}
