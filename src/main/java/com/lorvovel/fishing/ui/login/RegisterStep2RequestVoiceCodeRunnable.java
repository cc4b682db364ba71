package com.lorvovel.fishing.ui.login;

/**
 * When run, passes the captured message to callSuperRequestVoiceCode rather than showToast.
 */
class RegisterStep2RequestVoiceCodeRunnable implements Runnable {
    final RegisterStep2Activity_ activity;
    final String message;

    RegisterStep2RequestVoiceCodeRunnable(RegisterStep2Activity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.callSuperRequestVoiceCode(message);
    }
}
