/*
 * Holds only the activity reference and calls hideAlertDialog on it each time run is invoked.
 */
package com.lorvovel.fishing.ui;

/**
 * Defers hideAlertDialog on the captured activity.
 */
class EditNicknameHideRunnable implements Runnable {
    final EditNicknameActivity_ activity;

    EditNicknameHideRunnable(EditNicknameActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.hideAlertDialog();
    }
}
