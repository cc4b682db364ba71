/*
 * Each run makes one static call, callSuperHideAlertDialog, on the activity stored in the final
 * field by the constructor.
 */
package com.lorvovel.fishing.ui;

/**
 * Defers hideAlertDialog on the held activity until run.
 */
class SettingsHideAlertDialogRunnable
  implements Runnable
{
  final SettingsActivity_ activity;
  
  SettingsHideAlertDialogRunnable(SettingsActivity_ settingsActivity)
  {
    activity = settingsActivity;
  }
  
  @Override
  public void run()
  {
    SettingsActivity_.callSuperHideAlertDialog(activity);
  }
}
