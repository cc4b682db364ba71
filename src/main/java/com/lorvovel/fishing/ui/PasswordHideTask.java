/*
 * Each run makes one static call, callSuperHideAlertDialog, on the activity stored in the final
 * field at construction.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable wrapping hideAlertDialog so it can be posted for later.
 */
class PasswordHideTask implements Runnable {
  final PasswordActivity_ activity;

  PasswordHideTask(PasswordActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    PasswordActivity_.callSuperHideAlertDialog(activity);
  }
}
