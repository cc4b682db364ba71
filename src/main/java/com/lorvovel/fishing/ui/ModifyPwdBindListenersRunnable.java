/*
 * Keeps the activity so that a later run binds the password screen's listeners through the static
 * superBindListeners bridge.
 */
package com.lorvovel.fishing.ui;

/**
 * Holds only the activity and calls superBindListeners on it each time it runs.
 */
class ModifyPwdBindListenersRunnable
        implements Runnable {
    final ModifyPwdActivity_ activity;

    ModifyPwdBindListenersRunnable(ModifyPwdActivity_ parent) {
        activity = parent;
    }

    public void run() {
        ModifyPwdActivity_.superBindListeners(activity);
    }
}
