/*
 * Runnable that, when run, shows a two-button confirm dialog through
 * UserInfoActivity_.callSuperShowConfirmDialog, using the title, content and button labels it
 * captured.
 */
package com.lorvovel.fishing.ui;

/**
 * Captures all six dialog arguments so showConfirmDialog can be called later. Both callbacks are
 * forwarded unchanged, positive first and negative second.
 */
class UserInfoDialogRunnable
  implements Runnable
{
  /**
   * All fields are final and set only in the constructor, so every run passes the same arguments
   * to the same activity.
   */
  final UserInfoActivity_ activity;
  final String title;
  final String content;
  final String positiveText;
  final String negativeText;
  final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback;
  final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback;
  
  UserInfoDialogRunnable(UserInfoActivity_ userInfoActivity, String title, String content, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback)
  {
    activity = userInfoActivity;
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
    UserInfoActivity_.callSuperShowConfirmDialog(activity, title, content, positiveText, negativeText, positiveCallback, negativeCallback);
  }
}
