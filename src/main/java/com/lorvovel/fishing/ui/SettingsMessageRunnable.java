package com.lorvovel.fishing.ui;

/**
 * Defers a showToast call with the captured message until run.
 */
class SettingsMessageRunnable
  implements Runnable
{
  final SettingsActivity_ activity;
  final String message;
  
  SettingsMessageRunnable(SettingsActivity_ settingsActivity, String message)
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
