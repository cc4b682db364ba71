/*
 * Holds a message, so that running it later shows it through the activity's showToast.
 */
package com.lorvovel.fishing.ui;

class EditNicknameToastRunnable implements Runnable {
    final EditNicknameActivity_ activity;
    final String message;

    EditNicknameToastRunnable(EditNicknameActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        this.activity.showToast(this.message);
    }
}
