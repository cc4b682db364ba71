package com.lorvovel.fishing.ui.login;

/**
 * Runnable that calls RegisterStep4Activity_.superUpdateViews on the activity it holds.
 */
class RegisterStep4Task
  implements Runnable
{
  final RegisterStep4Activity_ activity;
  
  RegisterStep4Task(RegisterStep4Activity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    RegisterStep4Activity_.superUpdateViews(activity);
  }
}
