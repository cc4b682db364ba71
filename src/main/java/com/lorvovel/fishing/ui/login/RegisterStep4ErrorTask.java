package com.lorvovel.fishing.ui.login;

/**
 * Runs uploadProfile, and hands any throwable to the default uncaught handler so it is not
 * silently lost.
 */
class RegisterStep4ErrorTask extends org.a.b.a_2.a_3 {
    final RegisterStep4Activity_ activity;

    RegisterStep4ErrorTask(RegisterStep4Activity_ activity, String filename, int flags, String filenameKey) {
        super(filename, flags, filenameKey);
        this.activity = activity;
    }

    @Override
    public void a() {
        try {
            activity.uploadProfile();
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
