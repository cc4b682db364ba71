package com.lorvovel.fishing.ui;

/**
 * Holds only the activity and calls access$3900 on it each time it runs.
 */
class ModifyPwdHideRunnable
        implements Runnable {
    final ModifyPwdActivity_ activity;

    ModifyPwdHideRunnable(ModifyPwdActivity_ parent) {
        activity = parent;
    }

    public void run() {
        ModifyPwdActivity_.access$3900(activity);
    }
}
