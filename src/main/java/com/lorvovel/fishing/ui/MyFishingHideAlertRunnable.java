package com.lorvovel.fishing.ui;

/**
 * Runnable whose only action is hiding the activity's alert dialog.
 */
class MyFishingInitTask implements Runnable {

    final MyFishingActivity_ activity;

    MyFishingInitTask(MyFishingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyFishingActivity_.hideFishingAlert(activity);
    }
}
