/*
 * Holds only the activity and calls showKeyboard on it when run, so the call can be posted for
 * later.
 */
package com.lorvovel.fishing.ui;

/**
 * Defers showKeyboard on the captured activity.
 */
class EditNicknameShowKeyboardRunnable implements Runnable {
    final EditNicknameActivity_ activity;

    EditNicknameShowKeyboardRunnable(EditNicknameActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.showKeyboard();
    }
}
