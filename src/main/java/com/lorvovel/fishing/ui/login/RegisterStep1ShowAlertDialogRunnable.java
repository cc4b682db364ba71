package com.lorvovel.fishing.ui.login;

/**
 * Captures title, message and position, then passes them to superShowAlertDialog when run.
 */
class RegisterStep1ShowAlertDialogRunnable
  implements Runnable
{
  final RegisterStep1Activity_ activity;
  final String title;
  final String msg;
  final String position;
  
  RegisterStep1ShowAlertDialogRunnable(RegisterStep1Activity_ activity, String title, String msg, String position)
  {
    this.activity = activity;
    this.title = title;
    this.msg = msg;
    this.position = position;
  }
  
  @Override
  public void run()
  {
    RegisterStep1Activity_.superShowAlertDialog(activity, title, msg, position);
  }
}
