package com.lorvovel.fishing.ui;

/**
 * Only calls dismissAlertDialog; nothing is retried.
 */
class EditAvatarRetryRunnable implements Runnable {
    final EditAvatarActivity_ activity;

    EditAvatarRetryRunnable(EditAvatarActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.hideAlertDialog();
    }
}
