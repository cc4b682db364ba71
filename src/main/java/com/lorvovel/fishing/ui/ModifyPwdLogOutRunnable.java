/*
 * Defers logging out of the password screen through the static superLogOut bridge. The task
 * carries no data except the activity.
 */
package com.lorvovel.fishing.ui;

/**
 * Holds only the activity and calls superLogOut on it each time it runs.
 */
class ModifyPwdLogOutRunnable
        implements Runnable {
    final ModifyPwdActivity_ activity;

    ModifyPwdLogOutRunnable(ModifyPwdActivity_ parent) {
        activity = parent;
    }

    public void run() {
        ModifyPwdActivity_.superLogOut(activity);
    }
}
