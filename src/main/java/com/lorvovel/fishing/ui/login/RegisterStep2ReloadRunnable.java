package com.lorvovel.fishing.ui.login;

/**
 * When run, calls reloadCode on the held activity.
 */
class RegisterStep2ReloadRunnable implements Runnable {
    final RegisterStep2Activity_ activity;

    RegisterStep2ReloadRunnable(RegisterStep2Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reloadCode();
    }
}
