/*
 * Each run makes the single static call PublishActivity_.hideAlertDialog on the activity stored at
 * construction, and keeps no result.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable wrapping hideAlertDialog; it carries no state besides the activity.
 */
class PublishHideAlertRunnable implements Runnable {
  final PublishActivity_ activity;

  PublishHideAlertRunnable(PublishActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    PublishActivity_.hideAlertDialog(activity);
  }
}
