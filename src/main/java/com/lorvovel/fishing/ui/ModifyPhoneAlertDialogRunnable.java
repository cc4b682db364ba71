package com.lorvovel.fishing.ui;

/**
 * Passes title, message and extra to superShowAlertDialog in that order. They come from s, s1 and s2.
 */
class ModifyPhoneAlertDialogRunnable
        implements Runnable {
    final String title;
    final String message;
    final String extra;
    final ModifyPhoneActivity_ activity;

    ModifyPhoneAlertDialogRunnable(ModifyPhoneActivity_ parent, String s, String s1, String s2) {
        activity = parent;
        title = s;
        message = s1;
        extra = s2;
    }

    public void run() {
        ModifyPhoneActivity_.superShowAlertDialog(activity, title, message, extra);
    }
}
