/*
 * Defers the step-4 goToMain action until run is called; the activity is the only state kept, and
 * nothing is checked first.
 */
package com.lorvovel.fishing.ui.login;

/**
 * Runnable that calls RegisterStep4Activity_.superGoToMain on the activity it holds.
 */
class RegisterStep4GoToMainRunnable
  implements Runnable
{
  final RegisterStep4Activity_ activity;
  
  RegisterStep4GoToMainRunnable(RegisterStep4Activity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    RegisterStep4Activity_.superGoToMain(activity);
  }
}
