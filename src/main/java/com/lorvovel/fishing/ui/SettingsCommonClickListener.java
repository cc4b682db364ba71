/*
 * Routes a click on its view to openCommonSettings on the SettingsActivity_ instance it was built
 * with.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

class SettingsCommonClickListener
  implements View.OnClickListener
{
  final SettingsActivity_ activity;
  
  SettingsCommonClickListener(SettingsActivity_ settingsActivity)
  {
    activity = settingsActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.openCommonSettings();
  }
}
