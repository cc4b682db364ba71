/*
 * Defers an alert until run; the three strings are stored as given, with no null or empty checks,
 * and reach superShowAlertDialog each time it runs.
 */
package com.lorvovel.fishing.ui.login;

/**
 * Captures title, message and button text, then passes them to superShowAlertDialog when run.
 */
class RegisterStep1ShowAlertDialogRunnable
  implements Runnable
{
  final RegisterStep1Activity_ activity;
  final String title;
  final String msg;
  final String okBtn;
  
  RegisterStep1ShowAlertDialogRunnable(RegisterStep1Activity_ activity, String title, String msg, String okBtn)
  {
    this.activity = activity;
    this.title = title;
    this.msg = msg;
    this.okBtn = okBtn;
  }
  
  @Override
  public void run()
  {
    RegisterStep1Activity_.superShowAlertDialog(activity, title, msg, okBtn);
  }
}
