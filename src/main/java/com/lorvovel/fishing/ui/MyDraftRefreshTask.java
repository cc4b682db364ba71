package com.lorvovel.fishing.ui;

/**
 * Runnable that sets the refresh indicator to the value captured at construction.
 */
class MyDraftRefreshTask implements Runnable {

    final MyDraftActivity_ activity;
    final boolean refreshing;

    MyDraftRefreshTask(MyDraftActivity_ activity, boolean refreshing) {
        this.activity = activity;
        this.refreshing = refreshing;
    }

    @Override
    public void run() {
        MyDraftActivity_.callSuperSetRefreshing(activity, refreshing);
    }
}
