package com.lorvovel.fishing.ui;

/**
 * Defers openNextScreen on the held activity until run.
 */
class SplashInitRunnable
  implements Runnable
{
  final StartActivity_ activity;
  
  SplashInitRunnable(StartActivity_ startActivity)
  {
    activity = startActivity;
  }
  
  @Override
  public void run()
  {
    StartActivity_.callSuperOpenNextScreen(activity);
  }
}
