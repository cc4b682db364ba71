/*
 * Updates the password off the calling thread. Each execute makes one call to superUpdatePassword,
 * which takes only the activity, so its inputs come from activity state read at run time.
 */
package com.lorvovel.fishing.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task calling superUpdatePassword on the activity. Any Throwable is handed to the thread's
 * default uncaught handler.
 */
class ModifyPwdUpdatePasswordTask extends BackgroundExecutor.Task {
    final ModifyPwdActivity_ activity;

    ModifyPwdUpdatePasswordTask(ModifyPwdActivity_ parent, String id, int delay, String serial) {
        // id, delay and serial go to Task unchanged, naming the task, delaying its start and
        // grouping it with others that share the serial.
        super(id, delay, serial);
        activity = parent;
    }

    @Override
    public void execute() {
        try {
            ModifyPwdActivity_.superUpdatePassword(activity);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
