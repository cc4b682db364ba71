/*
 * Holds only a final activity reference; each run makes the static call callSuperDismissWaitDialog
 * on it and returns nothing.
 */
package com.lorvovel.fishing.ui;

/**
 * run only dismisses the wait dialog; nothing is reloaded.
 */
class SettingsDismissWaitDialogRunnable
  implements Runnable
{
  final SettingsActivity_ activity;
  
  SettingsDismissWaitDialogRunnable(SettingsActivity_ settingsActivity)
  {
    activity = settingsActivity;
  }
  
  @Override
  public void run()
  {
    SettingsActivity_.callSuperDismissWaitDialog(activity);
  }
}
