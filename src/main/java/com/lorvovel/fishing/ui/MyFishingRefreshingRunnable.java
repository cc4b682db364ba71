/*
 * Stores the activity and one boolean in final fields; run passes both to the static
 * setFishingRefreshing, so the value used is the one given at construction, not at run time.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable that sets the refresh indicator from the captured flag.
 */
class MyFishingRefreshingRunnable implements Runnable {

    final MyFishingActivity_ activity;
    final boolean visible;

    MyFishingRefreshingRunnable(MyFishingActivity_ activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void run() {
        MyFishingActivity_.setFishingRefreshing(activity, visible);
    }
}
