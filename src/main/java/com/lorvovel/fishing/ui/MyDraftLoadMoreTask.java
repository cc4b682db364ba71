/*
 * Fetches the next page of drafts in a BackgroundExecutor task. Each execute makes one call to
 * callSuperLoadMore with only the activity, so the page requested follows activity state.
 */
package com.lorvovel.fishing.ui;

/**
 * Runs loadMore, so its first run is swallowed by firstLoad. Failures go to the default
 * uncaught-exception handler.
 */
class MyDraftLoadMoreTask extends org.androidannotations.api.BackgroundExecutor.Task {

    final MyDraftActivity_ activity;

    MyDraftLoadMoreTask(MyDraftActivity_ activity, String id, int delay, String serial) {
        // id, delay and serial are forwarded to Task unchanged.
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            MyDraftActivity_.callSuperLoadMore(activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
