package com.lorvovel.fishing.ui.login;

/**
 * Runnable that calls LoginActivity_.superRefreshViews on the activity given at construction.
 */
class LoginTask3400
  implements Runnable
{
  final LoginActivity_ activity;
  
  LoginTask3400(LoginActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    LoginActivity_.superRefreshViews(activity);
  }
}
