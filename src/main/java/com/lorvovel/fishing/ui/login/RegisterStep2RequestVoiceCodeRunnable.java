/*
 * Defers a voice-code request for one phone number on the step-2 activity; the number is fixed at
 * construction, so run uses that value and no later one.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, passes the captured phone to callSuperRequestVoiceCode.
 */
class RegisterStep2RequestVoiceCodeRunnable implements Runnable {
    final RegisterStep2Activity_ activity;
    final String phone;

    RegisterStep2RequestVoiceCodeRunnable(RegisterStep2Activity_ activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void run() {
        activity.callSuperRequestVoiceCode(phone);
    }
}
