/*
 * Background task that binds one activity and, on execute, calls the static loadFishingMoments on
 * it; id, serial and tag go unchanged to the BackgroundExecutor.Task constructor.
 */
package com.lorvovel.fishing.ui;

/**
 * Runs loadMoments. Any Throwable is forwarded to the default uncaught-exception handler instead
 * of being rethrown.
 */
class MyFishingLoadMomentsTask extends org.androidannotations.api.BackgroundExecutor.Task {

    final MyFishingActivity_ activity;

    MyFishingLoadMomentsTask(MyFishingActivity_ activity, String id, int serial, String tag) {
        super(id, serial, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            MyFishingActivity_.loadFishingMoments(activity);
        } catch (Throwable e) {
            // The report names the current thread, which is the one running execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
