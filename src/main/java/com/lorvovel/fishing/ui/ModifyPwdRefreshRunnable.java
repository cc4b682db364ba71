package com.lorvovel.fishing.ui;

/**
 * Holds only the activity and calls access$4100 on it each time it runs.
 */
class ModifyPwdRefreshRunnable
        implements Runnable {
    final ModifyPwdActivity_ activity;

    ModifyPwdRefreshRunnable(ModifyPwdActivity_ parent) {
        activity = parent;
    }

    public void run() {
        ModifyPwdActivity_.access$4100(activity);
    }
}
