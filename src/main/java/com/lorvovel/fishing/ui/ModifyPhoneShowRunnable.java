package com.lorvovel.fishing.ui;

/**
 * Holds the activity and one message, passed to superShowConfirmDialog when run.
 */
class ModifyPhoneShowRunnable
        implements Runnable {
    final ModifyPhoneActivity_ activity;
    final String message;

    ModifyPhoneShowRunnable(ModifyPhoneActivity_ parent, String s) {
        activity = parent;
        message = s;
    }

    public void run() {
        ModifyPhoneActivity_.superShowConfirmDialog(activity, message);
    }
}
