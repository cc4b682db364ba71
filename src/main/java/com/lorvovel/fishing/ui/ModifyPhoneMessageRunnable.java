package com.lorvovel.fishing.ui;

/**
 * Holds the activity and one message, passed to superShowToast when run.
 */
class ModifyPhoneMessageRunnable
        implements Runnable {
    final ModifyPhoneActivity_ activity;
    final String message;

    ModifyPhoneMessageRunnable(ModifyPhoneActivity_ parent, String message) {
        activity = parent;
        this.message = message;
    }

    public void run() {
        ModifyPhoneActivity_.superShowToast(activity, message);
    }
}
