package com.lorvovel.fishing.ui.login;

/**
 * When run, calls showProgress on the held activity.
 */
class RegisterStep3HideProgressRunnable implements Runnable {
    final RegisterStep3Activity_ activity;

    RegisterStep3HideProgressRunnable(RegisterStep3Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showProgress();
    }
}
