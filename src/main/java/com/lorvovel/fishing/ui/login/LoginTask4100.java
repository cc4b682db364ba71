package com.lorvovel.fishing.ui.login;

/**
 * Runnable that calls LoginActivity_.superOpenMainScreen on the activity given at construction.
 */
class LoginTask4100
  implements Runnable
{
  final LoginActivity_ activity;
  
  LoginTask4100(LoginActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    LoginActivity_.superOpenMainScreen(activity);
  }
}
