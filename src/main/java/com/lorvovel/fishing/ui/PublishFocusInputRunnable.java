/*
 * Every run makes one static call, focusContentInput, on the activity set in the constructor;
 * there are no other fields or arguments.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable wrapping focusContentInput; the activity reference is kept until run.
 */
class PublishFocusInputRunnable implements Runnable {
  final PublishActivity_ activity;

  PublishFocusInputRunnable(PublishActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    PublishActivity_.focusContentInput(activity);
  }
}
