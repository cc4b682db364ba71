package com.lorvovel.fishing.ui;

/**
 * Holds the activity and one message, passed to superShowToast when run.
 */
class ModifyPwdMessageRunnable
        implements Runnable {
    final String message;
    final ModifyPwdActivity_ activity;

    ModifyPwdMessageRunnable(ModifyPwdActivity_ parent, String message) {
        activity = parent;
        this.message = message;
    }

    public void run() {
        ModifyPwdActivity_.superShowToast(activity, message);
    }
}
