/*
 * Each run makes the same single static call, callSuperDismissWaitDialog, on the activity fixed in
 * the constructor.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable wrapping dismissWaitDialog; it holds nothing but the activity.
 */
class PasswordDismissTask implements Runnable {
  final PasswordActivity_ activity;

  PasswordDismissTask(PasswordActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    PasswordActivity_.callSuperDismissWaitDialog(activity);
  }
}
