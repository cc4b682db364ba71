/*
 * Defers a toast on the step-3 activity; since the text is final, each run shows the same text,
 * and a null text is passed on unchanged.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, calls showToast with the message captured at construction.
 */
class RegisterStep3ShowToastRunnable implements Runnable {
    final RegisterStep3Activity_ activity;
    final String message;

    RegisterStep3ShowToastRunnable(RegisterStep3Activity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.showToast(message);
    }
}
