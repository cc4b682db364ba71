package com.lorvovel.fishing.ui;

/**
 * Defers showConfirmDialog with four texts and two callbacks, passed in constructor order.
 */
class PasswordDialogTask implements Runnable {
  final PasswordActivity_ activity;
  final String firstText;
  final String secondText;
  final String thirdText;
  final String fourthText;
  /**
   * Callbacks are stored as given; showConfirmDialog decides which button triggers each.
   */
  final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback firstCallback;
  final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback secondCallback;

  PasswordDialogTask(PasswordActivity_ activity, String firstText, String secondText, String thirdText, String fourthText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback firstCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback secondCallback) {
    this.activity = activity;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.firstCallback = firstCallback;
    this.secondCallback = secondCallback;
  }

  @Override
  public void run() {
    PasswordActivity_.showConfirmDialog(activity, firstText, secondText, thirdText, fourthText, firstCallback, secondCallback);
  }
}
