package com.lorvovel.fishing.ui;

/**
 * Holds only the activity and calls superBindListeners on it each time it runs.
 */
class ModifyPwdRefreshRunnable
        implements Runnable {
    final ModifyPwdActivity_ activity;

    ModifyPwdRefreshRunnable(ModifyPwdActivity_ parent) {
        activity = parent;
    }

    public void run() {
        ModifyPwdActivity_.superBindListeners(activity);
    }
}
