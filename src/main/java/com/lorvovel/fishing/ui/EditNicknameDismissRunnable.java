/*
 * When run, closes the activity's wait dialog through dismissWaitDialog.
 */
package com.lorvovel.fishing.ui;

class EditNicknameDismissRunnable implements Runnable {
    final EditNicknameActivity_ activity;

    EditNicknameDismissRunnable(EditNicknameActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.dismissWaitDialog();
    }
}
