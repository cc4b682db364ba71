/*
 * Holds only a final activity reference; every run calls the static dismissWaitDialog on that
 * instance and returns nothing.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable wrapping dismissWaitDialog for the captured publish activity.
 */
class PublishDismissWaitRunnable implements Runnable {
  final PublishActivity_ activity;

  PublishDismissWaitRunnable(PublishActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    PublishActivity_.dismissWaitDialog(activity);
  }
}
