/*
 * Created by MainActivity_.showToast and posted to the main looper. run reaches the base showToast
 * through superShowToast, passing null on unchanged.
 */
package com.lorvovel.fishing.ui;

/**
 * Carries a message so superShowToast can be called later from run.
 */
class MainShowToastRunnable implements Runnable {
  private final MainActivity_ activity;

  private final String message;

  MainShowToastRunnable(MainActivity_ activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void run() {
    activity.superShowToast(message);
  }
}
