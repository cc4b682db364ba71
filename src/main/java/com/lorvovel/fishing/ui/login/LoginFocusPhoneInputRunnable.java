/*
 * Lets focusing the phone input be posted as a Runnable; each run repeats the static call on the
 * same activity.
 */
package com.lorvovel.fishing.ui.login;

/**
 * Runnable that calls LoginActivity_.superFocusPhoneInput on the activity given at construction.
 */
class LoginFocusPhoneInputRunnable
  implements Runnable
{
  final LoginActivity_ activity;
  
  LoginFocusPhoneInputRunnable(LoginActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    LoginActivity_.superFocusPhoneInput(activity);
  }
}
