package com.lorvovel.fishing.ui;

/**
 * Runs loadDrafts. Any Throwable is forwarded to the default uncaught-exception handler instead of
 * being rethrown.
 */
class MyDraftLoadTask extends org.a.b.a_2.a_3 {

    final MyDraftActivity_ activity;

    MyDraftLoadTask(MyDraftActivity_ activity, String id, int serial, String tag) {
        super(id, serial, tag);
        this.activity = activity;
    }

    @Override
    public void a() {
        try {
            activity.loadDrafts();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
