package com.lorvovel.fishing.ui;

/**
 * Captures three strings and passes them, in constructor order, to showMessageDialog when run.
 */
class SettingsShowAlertDialogRunnable
  implements Runnable
{
  final SettingsActivity_ activity;
  final String firstText;
  final String secondText;
  final String thirdText;
  
  SettingsShowAlertDialogRunnable(SettingsActivity_ settingsActivity, String firstText, String secondText, String thirdText)
  {
    activity = settingsActivity;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
  
  @Override
  public void run()
  {
    SettingsActivity_.callSuperShowAlertDialog(activity, firstText, secondText, thirdText);
  }
}
