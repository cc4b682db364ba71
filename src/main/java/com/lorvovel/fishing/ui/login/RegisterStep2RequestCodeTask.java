/*
 * Background-executor task for the step-2 code request. The constructor passes id, delay and
 * serial unchanged to the base Task and keeps the activity and phone; execute calls
 * callSuperRequestCode, and the catch reports a failure with the current thread as the failing
 * one.
 */
package com.lorvovel.fishing.ui.login;

/**
 * Runs requestCode's body with the phone captured at construction. Any throwable goes to the default
 * uncaught handler instead of being dropped.
 */
class RegisterStep2RequestCodeTask extends org.androidannotations.api.BackgroundExecutor.Task {
    final RegisterStep2Activity_ activity;
    final String phone;

    RegisterStep2RequestCodeTask(RegisterStep2Activity_ activity, String id, int delay, String serial, String phone) {
        super(id, delay, serial);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void execute() {
        try {
            activity.callSuperRequestCode(phone);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
