package com.lorvovel.fishing.ui.login;

/**
 * Runnable that calls LoginActivity_.superUpdateLoginViews on the activity given at construction.
 */
class LoginTask4000
  implements Runnable
{
  final LoginActivity_ activity;
  
  LoginTask4000(LoginActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    LoginActivity_.superUpdateLoginViews(activity);
  }
}
