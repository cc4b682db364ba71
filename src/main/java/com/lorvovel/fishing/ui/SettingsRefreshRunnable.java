package com.lorvovel.fishing.ui;

/**
 * run only dismisses the wait dialog; nothing is reloaded.
 */
class SettingsRefreshRunnable
  implements Runnable
{
  final SettingsActivity_ activity;
  
  SettingsRefreshRunnable(SettingsActivity_ settingsActivity)
  {
    activity = settingsActivity;
  }
  
  @Override
  public void run()
  {
    SettingsActivity_.callSuperDismissProgressDialog(activity);
  }
}
