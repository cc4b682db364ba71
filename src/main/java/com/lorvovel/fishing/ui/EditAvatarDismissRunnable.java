/*
 * When run, closes the activity's wait dialog through dismissWaitDialog.
 */
package com.lorvovel.fishing.ui;

class EditAvatarDismissRunnable implements Runnable {
    final EditAvatarActivity_ activity;

    EditAvatarDismissRunnable(EditAvatarActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.dismissWaitDialog();
    }
}
