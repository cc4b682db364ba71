package com.lorvovel.fishing.ui;

/**
 * Passes title, message and both flags to superShowWaitDialog. flag becomes cancelable and flag1 becomes
 * showProgress.
 */
class ModifyPhoneWaitDialogRunnable
        implements Runnable {
    final ModifyPhoneActivity_ activity;
    final String title;
    final String message;
    final boolean cancelable;
    final boolean showProgress;

    ModifyPhoneWaitDialogRunnable(ModifyPhoneActivity_ parent, String s, String s1, boolean flag, boolean flag1) {
        activity = parent;
        title = s;
        message = s1;
        cancelable = flag;
        showProgress = flag1;
    }

    public void run() {
        ModifyPhoneActivity_.superShowWaitDialog(activity, title, message, cancelable, showProgress);
    }
}
