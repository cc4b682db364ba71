/*
 * Holds only a final activity reference; every run calls the static callSuperOpenNextScreen on
 * that instance and returns nothing.
 */
package com.lorvovel.fishing.ui;

/**
 * Defers openNextScreen on the held activity until run.
 */
class StartOpenNextScreenRunnable
  implements Runnable
{
  final StartActivity_ activity;
  
  StartOpenNextScreenRunnable(StartActivity_ startActivity)
  {
    activity = startActivity;
  }
  
  @Override
  public void run()
  {
    StartActivity_.callSuperOpenNextScreen(activity);
  }
}
