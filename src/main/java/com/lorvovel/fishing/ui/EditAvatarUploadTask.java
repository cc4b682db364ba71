/*
 * Background task that carries an avatar path and calls superUploadAvatar with it on the
 * executor's thread.
 */
package com.lorvovel.fishing.ui;

import org.androidannotations.api.BackgroundExecutor.Task;

/**
 * Runs uploadAvatar with the captured path; any Throwable is handed to the default uncaught
 * handler.
 */
class EditAvatarUploadTask extends Task {
    final EditAvatarActivity_ activity;
    final String avatarPath;

    EditAvatarUploadTask(EditAvatarActivity_ activity, String id, int delay, String serial, String avatarPath) {
        // id, delay and serial go unchanged to the Task superclass, which schedules the task. This
        // class adds only its two fields.
        super(id, delay, serial);
        this.activity = activity;
        this.avatarPath = avatarPath;
    }

    @Override
    public void execute() {
        try {
            this.activity.superUploadAvatar(this.avatarPath);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
