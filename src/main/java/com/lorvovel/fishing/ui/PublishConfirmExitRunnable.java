/*
 * Each run makes one static call, PublishActivity_.confirmExit, on the activity fixed in the final
 * field at construction.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable wrapping confirmExit for the captured publish activity.
 */
class PublishConfirmExitRunnable implements Runnable {
  final PublishActivity_ activity;

  PublishConfirmExitRunnable(PublishActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    PublishActivity_.confirmExit(activity);
  }
}
