package com.lorvovel.fishing.ui;

/**
 * Passes title, message and extra to superShowAlertDialog in that order, taken from s, s1 and s2.
 */
class ModifyPwdAlertDialogRunnable
        implements Runnable {
    final String title;
    final String message;
    final String extra;
    final ModifyPwdActivity_ activity;

    ModifyPwdAlertDialogRunnable(ModifyPwdActivity_ parent, String s, String s1, String s2) {
        activity = parent;
        title = s;
        message = s1;
        extra = s2;
    }

    public void run() {
        ModifyPwdActivity_.superShowAlertDialog(activity, title, message, extra);
    }
}
