package com.lorvovel.fishing.ui;

/**
 * Holds only the activity and calls superHideAlertDialog on it each time it runs.
 */
class ModifyPhoneHideRunnable
        implements Runnable {
    final ModifyPhoneActivity_ activity;

    ModifyPhoneHideRunnable(ModifyPhoneActivity_ parent) {
        activity = parent;
    }

    public void run() {
        ModifyPhoneActivity_.superHideAlertDialog(activity);
    }
}
