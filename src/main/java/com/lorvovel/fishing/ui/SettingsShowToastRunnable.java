/*
 * The message sits in a final field from construction and is passed, null included, to the static
 * callSuperShowToast for the held activity on each run.
 */
package com.lorvovel.fishing.ui;

/**
 * Defers a showToast call with the captured message until run.
 */
class SettingsShowToastRunnable
  implements Runnable
{
  final SettingsActivity_ activity;
  final String message;
  
  SettingsShowToastRunnable(SettingsActivity_ settingsActivity, String message)
  {
    activity = settingsActivity;
    this.message = message;
  }
  
  @Override
  public void run()
  {
    SettingsActivity_.callSuperShowToast(activity, message);
  }
}
