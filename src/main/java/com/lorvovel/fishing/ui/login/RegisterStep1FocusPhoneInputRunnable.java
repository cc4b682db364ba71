/*
 * Lets focusing the phone input of registration step one be posted as a Runnable; each run repeats
 * the static call.
 */
package com.lorvovel.fishing.ui.login;

/**
 * Runnable that calls RegisterStep1Activity_.superFocusPhoneInput on the held activity.
 */
class RegisterStep1FocusPhoneInputRunnable
  implements Runnable
{
  final RegisterStep1Activity_ activity;
  
  RegisterStep1FocusPhoneInputRunnable(RegisterStep1Activity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    RegisterStep1Activity_.superFocusPhoneInput(activity);
  }
}
