/*
 * Defers a wait dialog on a step-1 activity by keeping the activity, title, message and both
 * cancel flags from construction; run goes through a static method, so the activity travels as its
 * first argument.
 */
package com.lorvovel.fishing.ui.login;

/**
 * Holds the wait dialog arguments until run. Passes them to superShowWaitDialog in the same order,
 * cancelable before canceledOnTouchOutside.
 */
class RegisterStep1ShowWaitDialogRunnable
  implements Runnable
{
  final RegisterStep1Activity_ activity;
  final String title;
  final String msg;
  final boolean cancelable;
  final boolean canceledOnTouchOutside;
  
  RegisterStep1ShowWaitDialogRunnable(RegisterStep1Activity_ activity, String title, String msg, boolean cancelable, boolean canceledOnTouchOutside)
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
    RegisterStep1Activity_.superShowWaitDialog(activity, title, msg, cancelable, canceledOnTouchOutside);
  }
}
