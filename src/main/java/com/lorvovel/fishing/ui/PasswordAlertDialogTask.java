/*
 * Runnable that calls PasswordActivity_.callSuperShowAlertDialog with the captured activity and
 * three strings; all fields are final, so the values are those given at construction.
 */
package com.lorvovel.fishing.ui;

/**
 * Captures title, message and button text for showAlertDialog and passes them in constructor order when run.
 */
class PasswordAlertDialogTask implements Runnable {
  final PasswordActivity_ activity;
  final String title;
  final String message;
  final String buttonText;

  PasswordAlertDialogTask(PasswordActivity_ activity, String title, String message, String buttonText) {
    this.activity = activity;
    this.title = title;
    this.message = message;
    this.buttonText = buttonText;
  }

  @Override
  public void run() {
    // The three arguments share type String, so a mix-up in their order would still compile.
    PasswordActivity_.callSuperShowAlertDialog(activity, title, message, buttonText);
  }
}
