/*
 * Runnable that stores the activity, four strings and two MaterialDialog.SingleButtonCallback
 * objects in final fields, then replays them to the static callSuperShowConfirmDialog each time
 * run is called.
 */
package com.lorvovel.fishing.ui;

/**
 * Captures all six dialog arguments so showConfirmDialog can be called later. Both callbacks are
 * forwarded unchanged, positive first and negative second.
 */
class SettingsShowConfirmDialogRunnable
  implements Runnable
{
  final SettingsActivity_ activity;
  final String title;
  final String content;
  final String positiveText;
  final String negativeText;
  /**
   * The callbacks are stored by reference; the same objects are passed on every run, so any state
   * inside them carries over between runs.
   */
  final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback;
  final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback;
  
  SettingsShowConfirmDialogRunnable(SettingsActivity_ settingsActivity, String title, String content, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback)
  {
    activity = settingsActivity;
    this.title = title;
    this.content = content;
    this.positiveText = positiveText;
    this.negativeText = negativeText;
    this.positiveCallback = positiveCallback;
    this.negativeCallback = negativeCallback;
  }
  
  @Override
  public void run()
  {
    // Like the four strings, the two callbacks share one type, so only their position keeps them
    // apart.
    SettingsActivity_.callSuperShowConfirmDialog(activity, title, content, positiveText, negativeText, positiveCallback, negativeCallback);
  }
}
