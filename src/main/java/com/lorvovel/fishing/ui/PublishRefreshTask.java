package com.lorvovel.fishing.ui;

/**
 * Runnable wrapping dismissWaitDialog for the captured publish activity.
 */
class PublishRefreshTask implements Runnable {
  final PublishActivity_ activity;

  PublishRefreshTask(PublishActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    PublishActivity_.dismissWaitDialog(activity);
  }
}
