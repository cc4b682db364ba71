/*
 * Defers showing a toast on a step-1 activity: the activity and text are fixed when the object is
 * built, and nothing is shown until run is called.
 */
package com.lorvovel.fishing.ui.login;

/**
 * Runnable that passes the captured message to RegisterStep1Activity_.superShowToast.
 */
class RegisterStep1ShowToastRunnable
  implements Runnable
{
  final RegisterStep1Activity_ activity;
  final String msg;
  
  RegisterStep1ShowToastRunnable(RegisterStep1Activity_ activity, String msg)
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
