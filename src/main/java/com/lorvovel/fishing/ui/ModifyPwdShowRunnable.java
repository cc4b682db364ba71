package com.lorvovel.fishing.ui;

/**
 * Holds only the activity and calls superSubmitPasswordChange on it each time it runs.
 */
class ModifyPwdShowRunnable
        implements Runnable {
    final ModifyPwdActivity_ activity;

    ModifyPwdShowRunnable(ModifyPwdActivity_ parent) {
        activity = parent;
    }

    public void run() {
        ModifyPwdActivity_.superSubmitPasswordChange(activity);
    }
}
