/*
 * The flag is copied into a final field, so run passes the value given at construction to the
 * static callSuperSetShareVisible, whatever the caller's state by then.
 */
package com.lorvovel.fishing.ui;

/**
 * Defers setShareVisible with the captured flag: true shows the layer, false hides it.
 */
class SettingsSetShareVisibleRunnable
  implements Runnable
{
  final SettingsActivity_ activity;
  final boolean enabled;
  
  SettingsSetShareVisibleRunnable(SettingsActivity_ settingsActivity, boolean enabled)
  {
    activity = settingsActivity;
    this.enabled = enabled;
  }
  
  @Override
  public void run()
  {
    SettingsActivity_.callSuperSetShareVisible(activity, enabled);
  }
}
