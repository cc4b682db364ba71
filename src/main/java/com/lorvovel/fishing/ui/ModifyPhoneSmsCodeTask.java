package com.lorvovel.fishing.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that passes value to superRequestSmsCode. Any Throwable is handed to the thread's
 * default uncaught handler, so a failure is reported like an uncaught crash.
 */
class ModifyPhoneSmsCodeTask extends BackgroundExecutor.Task {

    final ModifyPhoneActivity_ activity;
    final String value;

    ModifyPhoneSmsCodeTask(ModifyPhoneActivity_ parent, String s, int i, String s1, String value) {
        super(s, i, s1);
        this.value = value;
        activity = parent;
    }

    @Override
    public void execute() {
        try {
            ModifyPhoneActivity_.superRequestSmsCode(activity, value);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
