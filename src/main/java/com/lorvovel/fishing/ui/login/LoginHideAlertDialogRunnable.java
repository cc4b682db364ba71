/*
 * Lets hiding the alert dialog be posted as a Runnable; each run repeats the static call on the
 * same activity.
 */
package com.lorvovel.fishing.ui.login;

/**
 * Runnable that calls LoginActivity_.superHideAlertDialog on the activity given at construction.
 */
class LoginHideAlertDialogRunnable
  implements Runnable
{
  final LoginActivity_ activity;
  
  LoginHideAlertDialogRunnable(LoginActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    LoginActivity_.superHideAlertDialog(activity);
  }
}
