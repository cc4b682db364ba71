/*
 * Routes a click on its view to onLogoutClicked on the SettingsActivity_ instance it was built
 * with.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

class SettingsLogoutClickListener
  implements View.OnClickListener
{
  final SettingsActivity_ activity;
  
  SettingsLogoutClickListener(SettingsActivity_ settingsActivity)
  {
    activity = settingsActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.onLogoutClicked();
  }
}
