/*
 * Holds a message, so that running it later shows it through the activity's showToast.
 */
package com.lorvovel.fishing.ui;

class EditAvatarToastRunnable implements Runnable {
    final EditAvatarActivity_ activity;
    final String message;

    EditAvatarToastRunnable(EditAvatarActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        this.activity.showToast(this.message);
    }
}
