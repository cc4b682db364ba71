package com.lorvovel.fishing.ui;

/**
 * Runnable wrapping hideAlertDialog; it carries no state besides the activity.
 */
class PublishResetTask implements Runnable {
  final PublishActivity_ activity;

  PublishResetTask(PublishActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    PublishActivity_.hideAlertDialog(activity);
  }
}
