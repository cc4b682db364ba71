/*
 * Background-executor task for the step-2 code check. It captures no input beyond the activity, so
 * verifyCode works from whatever the activity holds when execute runs; id, delay and serial go
 * unchanged to the base Task.
 */
package com.lorvovel.fishing.ui.login;

/**
 * Runs verifyCode, and hands any throwable to the default uncaught handler so it is not silently
 * lost.
 */
class RegisterStep2VerifyCodeTask extends org.androidannotations.api.BackgroundExecutor.Task {
    final RegisterStep2Activity_ activity;

    RegisterStep2VerifyCodeTask(RegisterStep2Activity_ activity, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            activity.verifyCode();
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
