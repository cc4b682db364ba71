/*
 * Keeps the activity so that a later run can bind the screen's listeners through the static
 * superBindListeners bridge.
 */
package com.lorvovel.fishing.ui;

/**
 * Holds only the activity and calls superBindListeners on it each time it runs.
 */
class ModifyPhoneBindListenersRunnable
        implements Runnable {
    final ModifyPhoneActivity_ activity;

    ModifyPhoneBindListenersRunnable(ModifyPhoneActivity_ parent) {
        activity = parent;
    }

    public void run() {
        ModifyPhoneActivity_.superBindListeners(activity);
    }
}
