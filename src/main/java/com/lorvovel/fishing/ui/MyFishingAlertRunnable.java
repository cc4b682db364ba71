package com.lorvovel.fishing.ui;

/**
 * Captures the activity and three strings so showFishingAlert runs later with them in the same
 * order.
 */
class MyFishingAlertRunnable implements Runnable {
  final MyFishingActivity_ activity;
  final String firstArg;
  final String secondArg;
  final String thirdArg;

  MyFishingAlertRunnable(MyFishingActivity_ activity, String firstArg, String secondArg, String thirdArg) {
    this.activity = activity;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  @Override
  public void run() {
    MyFishingActivity_.showFishingAlert(activity, firstArg, secondArg, thirdArg);
  }
}
