/*
 * Routes a click on its view to openAboutUs on the SettingsActivity_ instance it was built with.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

class SettingsAboutClickListener
  implements View.OnClickListener
{
  final SettingsActivity_ activity;
  
  SettingsAboutClickListener(SettingsActivity_ settingsActivity)
  {
    activity = settingsActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.openAboutUs();
  }
}
