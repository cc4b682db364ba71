/*
 * The activity is bound once in the constructor and never changes, so every run, however many
 * times, targets that same instance.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable that forwards to dismissFishingWait for the captured activity.
 */
class MyFishingDismissWaitDialogRunnable implements Runnable {
  final MyFishingActivity_ activity;

  MyFishingDismissWaitDialogRunnable(MyFishingActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    MyFishingActivity_.dismissFishingWait(activity);
  }
}
