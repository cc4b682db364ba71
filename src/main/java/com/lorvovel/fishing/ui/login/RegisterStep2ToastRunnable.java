package com.lorvovel.fishing.ui.login;

/**
 * When run, passes the captured message to showError rather than showToast.
 */
class RegisterStep2ToastRunnable implements Runnable {
    final RegisterStep2Activity_ activity;
    final String message;

    RegisterStep2ToastRunnable(RegisterStep2Activity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.showError(message);
    }
}
