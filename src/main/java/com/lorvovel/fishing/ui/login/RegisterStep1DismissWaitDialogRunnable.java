/*
 * Lets the wait-dialog dismissal for registration step one be posted as a Runnable; each run
 * repeats the static call.
 */
package com.lorvovel.fishing.ui.login;

/**
 * Runnable that calls RegisterStep1Activity_.superDismissWaitDialog on the held activity.
 */
class RegisterStep1DismissWaitDialogRunnable
  implements Runnable
{
  final RegisterStep1Activity_ activity;
  
  RegisterStep1DismissWaitDialogRunnable(RegisterStep1Activity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    RegisterStep1Activity_.superDismissWaitDialog(activity);
  }
}
