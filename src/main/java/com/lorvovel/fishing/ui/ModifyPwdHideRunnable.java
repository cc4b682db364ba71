package com.lorvovel.fishing.ui;

/**
 * Holds only the activity and calls superHideAlertDialog on it each time it runs.
 */
class ModifyPwdHideRunnable
        implements Runnable {
    final ModifyPwdActivity_ activity;

    ModifyPwdHideRunnable(ModifyPwdActivity_ parent) {
        activity = parent;
    }

    public void run() {
        ModifyPwdActivity_.superHideAlertDialog(activity);
    }
}
