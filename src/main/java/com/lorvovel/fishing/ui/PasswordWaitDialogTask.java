package com.lorvovel.fishing.ui;

/**
 * Captures the arguments for showWaitDialog and passes them in the same order: two texts, then two
 * flags.
 */
class PasswordWaitDialogTask implements Runnable {
  final PasswordActivity_ activity;
  final String firstText;
  final String secondText;
  final boolean firstFlag;
  final boolean secondFlag;

  PasswordWaitDialogTask(PasswordActivity_ activity, String firstText, String secondText, boolean firstFlag, boolean secondFlag) {
    this.activity = activity;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
  }

  @Override
  public void run() {
    PasswordActivity_.showWaitDialog(activity, firstText, secondText, firstFlag, secondFlag);
  }
}
