package com.lorvovel.fishing.ui.login;

/**
 * When run, calls updateSendButton's body with message, level and dismissable, unchanged and in that
 * order.
 */
class RegisterStep2UpdateSendButtonRunnable implements Runnable {
    final RegisterStep2Activity_ activity;
    final String message;
    final int level;
    final boolean dismissable;

    RegisterStep2UpdateSendButtonRunnable(RegisterStep2Activity_ activity, String message, int level, boolean dismissable) {
        this.activity = activity;
        this.message = message;
        this.level = level;
        this.dismissable = dismissable;
    }

    @Override
    public void run() {
        activity.callSuperUpdateSendButton(message, level, dismissable);
    }
}
