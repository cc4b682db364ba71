/*
 * Holds the wait dialog's title, message and two cancel flags until run, so the dialog is shown
 * with the values from construction.
 */
package com.lorvovel.fishing.ui.login;

/**
 * Holds the wait dialog arguments until run. Passes them to superShowWaitDialog in the same order,
 * cancelable before canceledOnTouchOutside.
 */
class LoginShowWaitDialogRunnable
  implements Runnable
{
  final LoginActivity_ activity;
  final String title;
  final String msg;
  /**
   * Both flags are plain booleans, so swapping them at a call site still compiles; keep the
   * constructor order.
   */
  final boolean cancelable;
  final boolean canceledOnTouchOutside;
  
  LoginShowWaitDialogRunnable(LoginActivity_ activity, String title, String msg, boolean cancelable, boolean canceledOnTouchOutside)
  {
    this.activity = activity;
    this.title = title;
    this.msg = msg;
    this.cancelable = cancelable;
    this.canceledOnTouchOutside = canceledOnTouchOutside;
  }
  
  @Override
  public void run()
  {
    LoginActivity_.superShowWaitDialog(activity, title, msg, cancelable, canceledOnTouchOutside);
  }
}
