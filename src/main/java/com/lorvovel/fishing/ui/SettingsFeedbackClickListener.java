/*
 * Routes a click on its view to openFeedback on the SettingsActivity_ instance it was built with.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

class SettingsFeedbackClickListener
  implements View.OnClickListener
{
  final SettingsActivity_ activity;
  
  SettingsFeedbackClickListener(SettingsActivity_ settingsActivity)
  {
    activity = settingsActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.openFeedback();
  }
}
