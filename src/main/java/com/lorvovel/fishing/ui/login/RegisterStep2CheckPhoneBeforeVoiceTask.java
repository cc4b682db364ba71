/*
 * Runs the step-2 phone check for a voice code as a background-executor task. The constructor
 * hands id, delay and serial unchanged to the base Task and keeps the activity and phone for
 * execute, which reports a failure with the current thread as the failing one.
 */
package com.lorvovel.fishing.ui.login;

/**
 * Runs checkPhoneBeforeVoice with the captured phone. Any throwable goes to the default uncaught
 * handler instead of being dropped.
 */
class RegisterStep2CheckPhoneBeforeVoiceTask extends org.androidannotations.api.BackgroundExecutor.Task {
    final RegisterStep2Activity_ activity;
    final String phone;

    RegisterStep2CheckPhoneBeforeVoiceTask(RegisterStep2Activity_ activity, String id, int delay, String serial, String phone) {
        super(id, delay, serial);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void execute() {
        try {
            activity.checkPhoneBeforeVoice(phone);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
