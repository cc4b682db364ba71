package com.lorvovel.fishing.ui.login;

/**
 * When run, calls clearError on the held activity.
 */
class RegisterStep2ClearErrorRunnable implements Runnable {
    final RegisterStep2Activity_ activity;

    RegisterStep2ClearErrorRunnable(RegisterStep2Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.clearError();
    }
}
