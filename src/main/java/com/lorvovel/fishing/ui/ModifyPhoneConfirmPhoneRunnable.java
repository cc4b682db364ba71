package com.lorvovel.fishing.ui;

/**
 * Holds the activity and one message, passed to superShowConfirmDialog when run.
 */
class ModifyPhoneConfirmPhoneRunnable
        implements Runnable {
    final ModifyPhoneActivity_ activity;
    final String message;

    ModifyPhoneConfirmPhoneRunnable(ModifyPhoneActivity_ parent, String s) {
        activity = parent;
        message = s;
    }

    public void run() {
        ModifyPhoneActivity_.superShowConfirmDialog(activity, message);
    }
}
