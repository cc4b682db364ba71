/*
 * Defers a toast on the step-4 activity; unlike most step-4 runnables it calls showToast directly,
 * not a callSuper method.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, calls showToast with the message captured at construction.
 */
class RegisterStep4ShowToastRunnable implements Runnable {
    final RegisterStep4Activity_ activity;
    final String message;

    RegisterStep4ShowToastRunnable(RegisterStep4Activity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.showToast(message);
    }
}
