package com.lorvovel.fishing.ui;

/**
 * Runs loadMoments. Any Throwable is forwarded to the default uncaught-exception handler instead
 * of being rethrown.
 */
class MyFishingLoadTask extends org.a.b.a_2.a_3 {

    final MyFishingActivity_ activity;

    MyFishingLoadTask(MyFishingActivity_ activity, String id, int serial, String tag) {
        super(id, serial, tag);
        this.activity = activity;
    }

    @Override
    public void a() {
        try {
            activity.loadMoments();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
