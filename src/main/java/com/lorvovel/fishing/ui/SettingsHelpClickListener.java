/*
 * Ignores the clicked View; every click calls openHelp on the activity given to the constructor,
 * so one listener can serve several views.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Click listener that opens the help page on the held activity.
 */
class SettingsHelpClickListener
  implements View.OnClickListener
{
  final SettingsActivity_ activity;
  
  SettingsHelpClickListener(SettingsActivity_ settingsActivity)
  {
    activity = settingsActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.openHelp();
  }
}
