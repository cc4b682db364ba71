package com.lorvovel.fishing.ui;

/**
 * Finishes the activity. A Throwable from finish() goes to the default uncaught-exception handler.
 */
class MomentDetailsCloseTask extends org.a.b.a_2.a_3 {

    final MomentDetailsActivity_ activity;

    MomentDetailsCloseTask(MomentDetailsActivity_ activity, String id, int serial, String tag) {
        super(id, serial, tag);
        this.activity = activity;
    }

    @Override
    public void a() {
        try {
            activity.finish();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
