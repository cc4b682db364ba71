/*
 * Each run passes the final message field, null included, to the static PublishActivity_.showToast
 * for the activity bound in the constructor.
 */
package com.lorvovel.fishing.ui;

/**
 * Defers showToast with a message fixed when the task is built.
 */
class PublishToastRunnable implements Runnable {
  final PublishActivity_ activity;
  final String message;

  PublishToastRunnable(PublishActivity_ activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void run() {
    PublishActivity_.showToast(activity, message);
  }
}
