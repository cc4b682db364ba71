package com.lorvovel.fishing.ui.login;

/**
 * Captures title, message and position, then passes them to superShowAlertDialog when run.
 */
class LoginShowAlertDialogRunnable
  implements Runnable
{
  final LoginActivity_ activity;
  final String title;
  final String msg;
  final String position;
  
  LoginShowAlertDialogRunnable(LoginActivity_ activity, String title, String msg, String position)
  {
    this.activity = activity;
    this.title = title;
    this.msg = msg;
    this.position = position;
  }
  
  @Override
  public void run()
  {
    LoginActivity_.superShowAlertDialog(activity, title, msg, position);
  }
}
