package com.lorvovel.fishing.ui;

/**
 * Holds only the activity and calls access$4100 on it each time it runs.
 */
class ModifyPhoneRefreshRunnable
        implements Runnable {
    final ModifyPhoneActivity_ activity;

    ModifyPhoneRefreshRunnable(ModifyPhoneActivity_ parent) {
        activity = parent;
    }

    public void run() {
        ModifyPhoneActivity_.access$4100(activity);
    }
}
