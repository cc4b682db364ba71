/*
 * Defers a toast on the step-2 activity; the text is fixed at construction, so the same text is
 * shown each time run is called.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, shows the captured message through showToast.
 */
class RegisterStep2ShowToastRunnable implements Runnable {
    final RegisterStep2Activity_ activity;
    final String message;

    RegisterStep2ShowToastRunnable(RegisterStep2Activity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.showToast(message);
    }
}
