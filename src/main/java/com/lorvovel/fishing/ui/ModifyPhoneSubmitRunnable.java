/*
 * Defers submitting the new phone number. A run carries no data of its own, so the bridge reads
 * the number from the activity's state at run time.
 */
package com.lorvovel.fishing.ui;

/**
 * Holds only the activity and calls superSubmitNewPhone on it each time it runs.
 */
class ModifyPhoneSubmitRunnable
        implements Runnable {
    final ModifyPhoneActivity_ activity;

    ModifyPhoneSubmitRunnable(ModifyPhoneActivity_ parent) {
        activity = parent;
    }

    public void run() {
        ModifyPhoneActivity_.superSubmitNewPhone(activity);
    }
}
