package com.lorvovel.fishing.ui;

/**
 * Holds only the activity and calls superDismissWaitDialog on it each time it runs.
 */
class ModifyPwdDismissRunnable
        implements Runnable {
    final ModifyPwdActivity_ activity;

    ModifyPwdDismissRunnable(ModifyPwdActivity_ parent) {
        activity = parent;
    }

    public void run() {
        ModifyPwdActivity_.superDismissWaitDialog(activity);
    }
}
