package com.lorvovel.fishing.ui.login;

/**
 * Holds the wait dialog arguments until run. Passes them to superShowWaitDialog in the same order,
 * progressIcon before cancelOnTouchoutside.
 */
class LoginShowWaitDialogRunnable
  implements Runnable
{
  final LoginActivity_ activity;
  final String title;
  final String msg;
  final boolean progressIcon;
  final boolean cancelOnTouchoutside;
  
  LoginShowWaitDialogRunnable(LoginActivity_ activity, String title, String msg, boolean progressIcon, boolean cancelOnTouchoutside)
  {
    this.activity = activity;
    this.title = title;
    this.msg = msg;
    this.progressIcon = progressIcon;
    this.cancelOnTouchoutside = cancelOnTouchoutside;
  }
  
  @Override
  public void run()
  {
    LoginActivity_.superShowWaitDialog(activity, title, msg, progressIcon, cancelOnTouchoutside);
  }
}
