/*
 * Holds only the activity reference and calls hideAlertDialog on it each time run is invoked.
 */
package com.lorvovel.fishing.ui;

/**
 * Defers hideAlertDialog on the captured activity.
 */
class EditAvatarHideRunnable implements Runnable {
    final EditAvatarActivity_ activity;

    EditAvatarHideRunnable(EditAvatarActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.hideAlertDialog();
    }
}
