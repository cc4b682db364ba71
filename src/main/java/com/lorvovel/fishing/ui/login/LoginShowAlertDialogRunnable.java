/*
 * Defers an alert until run; the three strings are stored as given, with no null or empty checks,
 * and reach superShowAlertDialog on every run.
 */
package com.lorvovel.fishing.ui.login;

/**
 * Captures title, message and button text, then passes them to superShowAlertDialog when run.
 */
class LoginShowAlertDialogRunnable
  implements Runnable
{
  final LoginActivity_ activity;
  final String title;
  final String msg;
  final String okBtn;
  
  LoginShowAlertDialogRunnable(LoginActivity_ activity, String title, String msg, String okBtn)
  {
    this.activity = activity;
    this.title = title;
    this.msg = msg;
    this.okBtn = okBtn;
  }
  
  @Override
  public void run()
  {
    LoginActivity_.superShowAlertDialog(activity, title, msg, okBtn);
  }
}
