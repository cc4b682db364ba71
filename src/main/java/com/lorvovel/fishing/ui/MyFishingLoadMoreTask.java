/*
 * Background task whose execute calls the static loadFishingMore on the activity bound in the
 * constructor; id, serial and tag go unchanged to BackgroundExecutor.Task.
 */
package com.lorvovel.fishing.ui;

/**
 * Runs loadMore. Failures go to the default uncaught-exception handler.
 */
class MyFishingLoadMoreTask extends org.androidannotations.api.BackgroundExecutor.Task {

    final MyFishingActivity_ activity;

    MyFishingLoadMoreTask(MyFishingActivity_ activity, String id, int serial, String tag) {
        super(id, serial, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        // Catching Throwable keeps any failure, Errors included, from leaving execute.
        try {
            MyFishingActivity_.loadFishingMore(activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
