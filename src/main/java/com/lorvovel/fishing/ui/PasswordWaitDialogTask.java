/*
 * Defers the static callSuperShowWaitDialog: the constructor copies the activity, title, message
 * and two flags into final fields, and run replays them unchanged.
 */
package com.lorvovel.fishing.ui;

/**
 * Captures the arguments for showWaitDialog and passes them in the same order: two texts, then two
 * flags.
 */
class PasswordWaitDialogTask implements Runnable {
  final PasswordActivity_ activity;
  final String title;
  final String message;
  final boolean cancelable;
  final boolean canceledOnTouchOutside;

  PasswordWaitDialogTask(PasswordActivity_ activity, String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
    this.activity = activity;
    this.title = title;
    this.message = message;
    this.cancelable = cancelable;
    this.canceledOnTouchOutside = canceledOnTouchOutside;
  }

  @Override
  public void run() {
    // Both flags are boolean, so swapping cancelable and canceledOnTouchOutside here would compile
    // silently.
    PasswordActivity_.callSuperShowWaitDialog(activity, title, message, cancelable, canceledOnTouchOutside);
  }
}
