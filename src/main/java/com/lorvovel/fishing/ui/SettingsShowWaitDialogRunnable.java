/*
 * Stores the activity, title, content and two flags in final fields so the static
 * callSuperShowWaitDialog can be called later with them.
 */
package com.lorvovel.fishing.ui;

/**
 * Captures the wait dialog arguments and replays them to showWaitDialog when run. The argument
 * order matches the constructor.
 */
class SettingsShowWaitDialogRunnable
  implements Runnable
{
  final SettingsActivity_ activity;
  final String title;
  final String content;
  final boolean cancelable;
  final boolean canceledOnTouchOutside;
  
  SettingsShowWaitDialogRunnable(SettingsActivity_ settingsActivity, String title, String content, boolean cancelable, boolean canceledOnTouchOutside)
  {
    activity = settingsActivity;
    this.title = title;
    this.content = content;
    this.cancelable = cancelable;
    this.canceledOnTouchOutside = canceledOnTouchOutside;
  }
  
  @Override
  public void run()
  {
    // cancelable and canceledOnTouchOutside are both boolean, so swapping them here would compile
    // without warning.
    SettingsActivity_.callSuperShowWaitDialog(activity, title, content, cancelable, canceledOnTouchOutside);
  }
}
