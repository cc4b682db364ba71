package com.lorvovel.fishing.ui;

/**
 * Holds only the activity and calls superDismissWaitDialog on it each time it runs.
 */
class ModifyPhoneDismissRunnable
        implements Runnable {
    final ModifyPhoneActivity_ activity;

    ModifyPhoneDismissRunnable(ModifyPhoneActivity_ parent) {
        activity = parent;
    }

    public void run() {
        ModifyPhoneActivity_.superDismissWaitDialog(activity);
    }
}
