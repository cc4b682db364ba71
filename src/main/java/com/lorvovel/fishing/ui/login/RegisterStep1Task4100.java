package com.lorvovel.fishing.ui.login;

/**
 * Runnable that calls RegisterStep1Activity_.superFocusPhoneInput on the held activity.
 */
class RegisterStep1Task4100
  implements Runnable
{
  final RegisterStep1Activity_ activity;
  
  RegisterStep1Task4100(RegisterStep1Activity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    RegisterStep1Activity_.superFocusPhoneInput(activity);
  }
}
