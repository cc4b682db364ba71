/*
 * All four fields are final and set once; since the three texts share type String and have
 * positional names, only their order ties each to a showAlertDialog parameter.
 */
package com.lorvovel.fishing.ui;

/**
 * Captures three strings and hands them, in constructor order, to showAlertDialog.
 */
class PublishAlertDialogRunnable implements Runnable {
  final PublishActivity_ activity;
  final String firstText;
  final String secondText;
  final String thirdText;

  PublishAlertDialogRunnable(PublishActivity_ activity, String firstText, String secondText, String thirdText) {
    this.activity = activity;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  public void run() {
    PublishActivity_.showAlertDialog(activity, firstText, secondText, thirdText);
  }
}
