/*
 * Lets opening the main screen be posted as a Runnable; each run repeats the static call on the
 * same activity.
 */
package com.lorvovel.fishing.ui.login;

/**
 * Runnable that calls LoginActivity_.superOpenMainScreen on the activity given at construction.
 */
class LoginOpenMainScreenRunnable
  implements Runnable
{
  final LoginActivity_ activity;
  
  LoginOpenMainScreenRunnable(LoginActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    LoginActivity_.superOpenMainScreen(activity);
  }
}
