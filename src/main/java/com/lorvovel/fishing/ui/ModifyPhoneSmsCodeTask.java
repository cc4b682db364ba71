/*
 * Requests an SMS code off the calling thread. The task keeps the activity and the phone number,
 * and each execute passes them to the static superRequestSmsCode bridge.
 */
package com.lorvovel.fishing.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that passes phone to superRequestSmsCode. Any Throwable is handed to the thread's
 * default uncaught handler, so a failure is reported like an uncaught crash.
 */
class ModifyPhoneSmsCodeTask extends BackgroundExecutor.Task {

    final ModifyPhoneActivity_ activity;
    final String phone;

    ModifyPhoneSmsCodeTask(ModifyPhoneActivity_ parent, String id, int delay, String serial, String phone) {
        // The first three arguments go unchanged to Task as id, delay and serial. The phone number
        // is final, so a code is always requested for the number captured at construction.
        super(id, delay, serial);
        this.phone = phone;
        activity = parent;
    }

    @Override
    public void execute() {
        try {
            ModifyPhoneActivity_.superRequestSmsCode(activity, phone);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
