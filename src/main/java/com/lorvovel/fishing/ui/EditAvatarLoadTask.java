/*
 * A BackgroundExecutor task, built with an id, a delay and a serial, whose execute runs
 * superLoadCurrentAvatar. Any Throwable goes to the default uncaught exception handler.
 */
package com.lorvovel.fishing.ui;

import org.androidannotations.api.BackgroundExecutor.Task;

class EditAvatarLoadTask extends Task {
    final EditAvatarActivity_ activity;

    EditAvatarLoadTask(EditAvatarActivity_ activity, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            this.activity.superLoadCurrentAvatar();
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
