/*
 * Defers showing a confirm dialog: all six values are fixed when built, so the dialog shown on run
 * uses the texts and callbacks passed at construction.
 */
package com.lorvovel.fishing.ui.login;

/**
 * Captures the confirm dialog texts and both callbacks at construction. Passes them to
 * superShowConfirmDialog in the same order when run, positive before negative.
 */
class LoginShowConfirmDialogRunnable
  implements Runnable
{
  /**
   * Strings are stored as given; whether a null title or message is accepted is left to
   * superShowConfirmDialog.
   */
  final LoginActivity_ activity;
  final String title;
  final String msg;
  final String positiveString;
  final String negativeString;
  /**
   * MaterialDialog button callbacks are kept as given; a null callback is passed through unchanged
   * rather than replaced.
   */
  final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback;
  final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback;
  
  LoginShowConfirmDialogRunnable(LoginActivity_ activity, String title, String msg, String positiveString, String negativeString,
      com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback)
  {
    this.activity = activity;
    this.title = title;
    this.msg = msg;
    this.positiveString = positiveString;
    this.negativeString = negativeString;
    this.positiveCallback = positiveCallback;
    this.negativeCallback = negativeCallback;
  }
  
  @Override
  public void run()
  {
    LoginActivity_.superShowConfirmDialog(activity, title, msg, positiveString, negativeString, positiveCallback, negativeCallback);
  }
}
