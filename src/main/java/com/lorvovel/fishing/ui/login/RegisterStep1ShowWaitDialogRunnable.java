package com.lorvovel.fishing.ui.login;

/**
 * Holds the wait dialog arguments until run. Passes them to superShowWaitDialog in the same order,
 * progressIcon before cancelOnTouchoutside.
 */
class RegisterStep1ShowWaitDialogRunnable
  implements Runnable
{
  final RegisterStep1Activity_ activity;
  final String title;
  final String msg;
  final boolean progressIcon;
  final boolean cancelOnTouchoutside;
  
  RegisterStep1ShowWaitDialogRunnable(RegisterStep1Activity_ activity, String title, String msg, boolean progressIcon, boolean cancelOnTouchoutside)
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
    RegisterStep1Activity_.superShowWaitDialog(activity, title, msg, progressIcon, cancelOnTouchoutside);
  }
}
