/*
 * Defers a change to the step-2 send button: its label, its color as an int, and whether it
 * accepts clicks. All three are fixed at construction, so every run applies the same state.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, calls updateSendButton's body with text, color and clickable, unchanged and in that
 * order.
 */
class RegisterStep2UpdateSendButtonRunnable implements Runnable {
    final RegisterStep2Activity_ activity;
    final String text;
    final int color;
    final boolean clickable;

    RegisterStep2UpdateSendButtonRunnable(RegisterStep2Activity_ activity, String text, int color, boolean clickable) {
        this.activity = activity;
        this.text = text;
        this.color = color;
        this.clickable = clickable;
    }

    @Override
    public void run() {
        activity.callSuperUpdateSendButton(text, color, clickable);
    }
}
