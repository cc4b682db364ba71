/*
 * Background-executor task for the step-4 profile upload. It holds only the activity, so the
 * upload uses whatever the activity has when execute runs; id, delay and serial pass unchanged to
 * the base Task.
 */
package com.lorvovel.fishing.ui.login;

/**
 * Runs uploadProfile's body, and hands any throwable to the default uncaught handler so it is not
 * silently lost.
 */
class RegisterStep4UploadProfileTask extends org.androidannotations.api.BackgroundExecutor.Task {
    final RegisterStep4Activity_ activity;

    RegisterStep4UploadProfileTask(RegisterStep4Activity_ activity, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            activity.callSuperUploadProfile();
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
