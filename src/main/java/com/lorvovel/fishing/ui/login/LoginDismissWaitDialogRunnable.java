/*
 * Lets the wait-dialog dismissal be posted as a Runnable; each run repeats the static call on the
 * same activity reference.
 */
package com.lorvovel.fishing.ui.login;

/**
 * Runnable that calls LoginActivity_.superDismissWaitDialog on the activity given at construction.
 */
class LoginDismissWaitDialogRunnable
  implements Runnable
{
  final LoginActivity_ activity;
  
  LoginDismissWaitDialogRunnable(LoginActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    LoginActivity_.superDismissWaitDialog(activity);
  }
}
