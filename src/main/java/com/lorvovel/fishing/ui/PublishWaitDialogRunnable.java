/*
 * Defers the static showWaitDialog with an activity, two strings and two flags, all held in final
 * fields set by the constructor.
 */
package com.lorvovel.fishing.ui;

/**
 * Captures texts and flags for showWaitDialog and passes them in the order they were given.
 */
class PublishWaitDialogRunnable implements Runnable {
  final PublishActivity_ activity;
  final String firstText;
  final String secondText;
  final boolean firstFlag;
  final boolean secondFlag;

  PublishWaitDialogRunnable(PublishActivity_ activity, String firstText, String secondText, boolean firstFlag, boolean secondFlag) {
    this.activity = activity;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
  }

  @Override
  public void run() {
    // The positional names carry no role, so this call order alone maps each value to a
    // showWaitDialog parameter.
    PublishActivity_.showWaitDialog(activity, firstText, secondText, firstFlag, secondFlag);
  }
}
