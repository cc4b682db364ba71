package com.lorvovel.fishing.ui;

/**
 * Holds only the activity and calls superLoadCurrentPhone on it each time it runs.
 */
class ModifyPhoneLoadRunnable
        implements Runnable {
    final ModifyPhoneActivity_ activity;

    ModifyPhoneLoadRunnable(ModifyPhoneActivity_ parent) {
        activity = parent;
    }

    public void run() {
        ModifyPhoneActivity_.superLoadCurrentPhone(activity);
    }
}
