/*
 * Routes a click on its view to openPasswordSettings on the SettingsActivity_ instance it was
 * built with.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

class SettingsPasswordClickListener
  implements View.OnClickListener
{
  final SettingsActivity_ activity;
  
  SettingsPasswordClickListener(SettingsActivity_ settingsActivity)
  {
    activity = settingsActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.openPasswordSettings();
  }
}
