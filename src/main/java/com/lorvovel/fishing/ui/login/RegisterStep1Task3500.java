package com.lorvovel.fishing.ui.login;

/**
 * Runnable that passes the captured message to RegisterStep1Activity_.superShowToast.
 */
class RegisterStep1Task3500
  implements Runnable
{
  final RegisterStep1Activity_ activity;
  final String msg;
  
  RegisterStep1Task3500(RegisterStep1Activity_ activity, String msg)
  {
    this.activity = activity;
    this.msg = msg;
  }
  
  @Override
  public void run()
  {
    RegisterStep1Activity_.superShowToast(activity, msg);
  }
}
