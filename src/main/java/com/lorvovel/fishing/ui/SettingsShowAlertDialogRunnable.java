/*
 * Defers the static callSuperShowAlertDialog: the constructor stores the activity plus title,
 * content and button text in final fields.
 */
package com.lorvovel.fishing.ui;

/**
 * Captures three strings and passes them, in constructor order, to showAlertDialog when run.
 */
class SettingsShowAlertDialogRunnable
  implements Runnable
{
  final SettingsActivity_ activity;
  final String title;
  final String content;
  final String buttonText;
  
  SettingsShowAlertDialogRunnable(SettingsActivity_ settingsActivity, String title, String content, String buttonText)
  {
    activity = settingsActivity;
    this.title = title;
    this.content = content;
    this.buttonText = buttonText;
  }
  
  @Override
  public void run()
  {
    // All three texts are Strings, so a reordering in this call would still compile.
    SettingsActivity_.callSuperShowAlertDialog(activity, title, content, buttonText);
  }
}
