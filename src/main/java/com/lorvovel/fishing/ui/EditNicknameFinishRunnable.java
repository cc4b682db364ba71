/*
 * When run, calls onNicknameUpdated, which reports the new nickname and closes the screen.
 */
package com.lorvovel.fishing.ui;

class EditNicknameFinishRunnable implements Runnable {
    final EditNicknameActivity_ activity;

    EditNicknameFinishRunnable(EditNicknameActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.onNicknameUpdated();
    }
}
