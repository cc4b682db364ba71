package com.lorvovel.fishing.ui;

/**
 * Runnable wrapping updateView; the activity reference is kept until run.
 */
class PublishUpdateTask implements Runnable {
  final PublishActivity_ activity;

  PublishUpdateTask(PublishActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    PublishActivity_.updateView(activity);
  }
}
