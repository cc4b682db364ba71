/*
 * The message is fixed in a final field at construction and passed on unchanged, null included, to
 * the static showFishingMessage each time run is called.
 */
package com.lorvovel.fishing.ui;

/**
 * Holds one message and passes it to showFishingMessage when run.
 */
class MyFishingToastRunnable implements Runnable {
  final MyFishingActivity_ activity;
  final String message;

  MyFishingToastRunnable(MyFishingActivity_ activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void run() {
    MyFishingActivity_.showFishingMessage(activity, message);
  }
}
