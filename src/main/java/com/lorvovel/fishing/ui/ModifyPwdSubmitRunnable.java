/*
 * Defers submitting a password change. No values are captured, so the bridge reads its input from
 * the activity when the task runs.
 */
package com.lorvovel.fishing.ui;

/**
 * Holds only the activity and calls superSubmitPasswordChange on it each time it runs.
 */
class ModifyPwdSubmitRunnable
        implements Runnable {
    final ModifyPwdActivity_ activity;

    ModifyPwdSubmitRunnable(ModifyPwdActivity_ parent) {
        activity = parent;
    }

    public void run() {
        ModifyPwdActivity_.superSubmitPasswordChange(activity);
    }
}
