package com.lorvovel.fishing.ui;

/**
 * Captures three strings for showAlertDialog and passes them in constructor order when run.
 */
class PasswordAlertDialogTask implements Runnable {
  final PasswordActivity_ activity;
  final String firstText;
  final String secondText;
  final String thirdText;

  PasswordAlertDialogTask(PasswordActivity_ activity, String firstText, String secondText, String thirdText) {
    this.activity = activity;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  public void run() {
    PasswordActivity_.showAlertDialog(activity, firstText, secondText, thirdText);
  }
}
