/*
 * Defers an alert on the fishing screen. Unlike the sibling runnables, it calls a static bridge
 * named showFishingAlert rather than a callSuper or super method.
 */
package com.lorvovel.fishing.ui;

/**
 * Captures the activity and three strings so showFishingAlert runs later with them in the same
 * order.
 */
class MyFishingAlertRunnable implements Runnable {
  final MyFishingActivity_ activity;
  final String title;
  final String message;
  final String buttonText;

  MyFishingAlertRunnable(MyFishingActivity_ activity, String title, String message, String buttonText) {
    this.activity = activity;
    this.title = title;
    this.message = message;
    this.buttonText = buttonText;
  }

  @Override
  public void run() {
    MyFishingActivity_.showFishingAlert(activity, title, message, buttonText);
  }
}
