package com.lorvovel.fishing.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task calling access$4300 on the activity. Any Throwable is handed to the thread's
 * default uncaught handler.
 */
class ModifyPwdRetryTask extends BackgroundExecutor.Task {
    final ModifyPwdActivity_ activity;

    ModifyPwdRetryTask(ModifyPwdActivity_ parent, String s, int i, String s1) {
        super(s, i, s1);
        activity = parent;
    }

    @Override
    public void execute() {
        try {
            ModifyPwdActivity_.access$4300(activity);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
