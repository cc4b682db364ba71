package com.lorvovel.fishing.ui;

/**
 * Only calls showKeyboard; nothing is refreshed.
 */
class EditNicknameRefreshRunnable implements Runnable {
    final EditNicknameActivity_ activity;

    EditNicknameRefreshRunnable(EditNicknameActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.showKeyboard();
    }
}
