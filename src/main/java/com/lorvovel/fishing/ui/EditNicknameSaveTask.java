/*
 * A BackgroundExecutor task that keeps the nickname to save and passes it to superUpdateNickname
 * on execute. Any Throwable goes to the default uncaught exception handler instead of propagating.
 */
package com.lorvovel.fishing.ui;

import org.androidannotations.api.BackgroundExecutor.Task;

class EditNicknameSaveTask extends Task {
    final EditNicknameActivity_ activity;
    final String nickname;

    EditNicknameSaveTask(EditNicknameActivity_ activity, String id, int delay, String serial, String nickname) {
        super(id, delay, serial);
        this.activity = activity;
        this.nickname = nickname;
    }

    @Override
    public void execute() {
        try {
            this.activity.superUpdateNickname(this.nickname);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
