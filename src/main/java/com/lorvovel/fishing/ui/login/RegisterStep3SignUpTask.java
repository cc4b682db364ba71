/*
 * Wraps one register call as a BackgroundExecutor task, so the generated step-three activity can
 * run it off the UI thread under the given id, delay and serial key.
 */
package com.lorvovel.fishing.ui.login;

class RegisterStep3SignUpTask extends org.androidannotations.api.BackgroundExecutor.Task {
    final RegisterStep3Activity_ activity;
    final String phone;
    final String password;

    RegisterStep3SignUpTask(RegisterStep3Activity_ activity, String id, int delay, String serial, String phone, String password) {
        super(id, delay, serial);
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void execute() {
        try {
            activity.register(phone, password);
        } catch (Throwable throwable) {
            // Anything register throws, errors included, is handed to the process's default
            // uncaught-exception handler instead of ending quietly on the executor thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
