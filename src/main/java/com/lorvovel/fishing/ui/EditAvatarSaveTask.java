/*
 * A BackgroundExecutor task that keeps the uploaded avatar file and hands it to
 * superSaveAvatarToUser on execute. Any Throwable, Errors included, is passed to the default
 * uncaught exception handler instead of propagating.
 */
package com.lorvovel.fishing.ui;

import com.avos.avoscloud.AVFile;

import org.androidannotations.api.BackgroundExecutor.Task;

class EditAvatarSaveTask extends Task {
    final EditAvatarActivity_ activity;
    final AVFile avatarFile;

    EditAvatarSaveTask(EditAvatarActivity_ activity, String id, int delay, String serial, AVFile avatarFile) {
        super(id, delay, serial);
        this.activity = activity;
        this.avatarFile = avatarFile;
    }

    @Override
    public void execute() {
        try {
            this.activity.superSaveAvatarToUser(this.avatarFile);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
