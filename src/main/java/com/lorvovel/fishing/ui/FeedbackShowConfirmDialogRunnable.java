/*
 * Lets a confirm dialog be prepared now and shown later: run passes the activity, four texts and
 * two callbacks to the static FeedbackActivity_.callSuperShowConfirmDialog.
 */
package com.lorvovel.fishing.ui;

/**
 * Captures dialog title, content, two button texts and two callbacks when built.
 */
class FeedbackShowConfirmDialogRunnable
  implements Runnable
{
  final FeedbackActivity_ activity;
  final String title;
  final String content;
  final String positiveText;
  final String negativeText;
  /**
   * Stored by reference and handed on unchanged, so the dialog gets the very callback object the
   * caller passed.
   */
  final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback;
  final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback;
  
  FeedbackShowConfirmDialogRunnable(FeedbackActivity_ feedbackActivity, String title, String content, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback)
  {
    this.activity = feedbackActivity;
    this.title = title;
    this.content = content;
    this.positiveText = positiveText;
    this.negativeText = negativeText;
    // The two callbacks are positional, so swapping them at construction swaps which button
    // triggers which action.
    this.positiveCallback = positiveCallback;
    this.negativeCallback = negativeCallback;
  }
  
  @Override
  public void run()
  {
    // Arguments reach the activity in constructor order; none of them is checked or changed here.
    FeedbackActivity_.callSuperShowConfirmDialog(this.activity, this.title, this.content, this.positiveText, this.negativeText, this.positiveCallback, this.negativeCallback);
  }
}
