package com.lorvovel.fishing.ui;

/**
 * Only calls dismissAlertDialog; nothing is retried.
 */
class EditNicknameRetryRunnable implements Runnable {
    final EditNicknameActivity_ activity;

    EditNicknameRetryRunnable(EditNicknameActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.hideAlertDialog();
    }
}
