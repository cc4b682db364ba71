/*
 * Defers setting the drafts list's refresh indicator. The boolean is fixed at construction, so one
 * instance always turns the indicator the same way.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable that sets the refresh indicator to the value captured at construction.
 */
class MyDraftSetRefreshingRunnable implements Runnable {

    final MyDraftActivity_ activity;
    final boolean refreshing;

    MyDraftSetRefreshingRunnable(MyDraftActivity_ activity, boolean refreshing) {
        this.activity = activity;
        this.refreshing = refreshing;
    }

    @Override
    public void run() {
        MyDraftActivity_.callSuperSetRefreshing(activity, refreshing);
    }
}
