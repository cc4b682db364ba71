/*
 * Holds only a final activity reference; each run makes one static call, callSuperOpenMain, on
 * that instance.
 */
package com.lorvovel.fishing.ui;

/**
 * Defers openMain on the held activity until run.
 */
class SettingsOpenMainRunnable
  implements Runnable
{
  final SettingsActivity_ activity;
  
  SettingsOpenMainRunnable(SettingsActivity_ settingsActivity)
  {
    activity = settingsActivity;
  }
  
  @Override
  public void run()
  {
    SettingsActivity_.callSuperOpenMain(activity);
  }
}
