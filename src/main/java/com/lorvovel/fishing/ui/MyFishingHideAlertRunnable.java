/*
 * The activity field is final and set once, so each run calls hideFishingAlert on that same
 * instance and returns nothing.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable whose only action is hiding the activity's alert dialog.
 */
class MyFishingHideAlertRunnable implements Runnable {

    final MyFishingActivity_ activity;

    MyFishingHideAlertRunnable(MyFishingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyFishingActivity_.hideFishingAlert(activity);
    }
}
