/*
 * The clicked View is ignored; every click calls showShareLayer directly on the activity instance,
 * not through a static helper.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Click listener that opens the share layer on the held SettingsActivity_.
 */
class SettingsShareClickListener
  implements View.OnClickListener
{
  final SettingsActivity_ activity;
  
  SettingsShareClickListener(SettingsActivity_ settingsActivity)
  {
    activity = settingsActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.showShareLayer();
  }
}
