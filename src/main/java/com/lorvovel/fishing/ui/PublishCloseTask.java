package com.lorvovel.fishing.ui;

/**
 * Runnable wrapping confirmExit for the captured publish activity.
 */
class PublishCloseTask implements Runnable {
  final PublishActivity_ activity;

  PublishCloseTask(PublishActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    PublishActivity_.confirmExit(activity);
  }
}
