/*
 * Fixes an alert's title, message and button text at construction and, when run, passes them
 * unchecked to the static FeedbackActivity_.callSuperShowAlertDialog.
 */
package com.lorvovel.fishing.ui;

/**
 * Captures three strings when built and hands them to the activity, in the same order, when run.
 */
class FeedbackShowAlertDialogRunnable
  implements Runnable
{
  /**
   * Strong reference held until the runnable is dropped, and run always targets this activity.
   */
  final FeedbackActivity_ activity;
  final String title;
  final String message;
  final String buttonText;
  
  FeedbackShowAlertDialogRunnable(FeedbackActivity_ feedbackActivity, String title, String message, String buttonText)
  {
    this.activity = feedbackActivity;
    this.title = title;
    this.message = message;
    this.buttonText = buttonText;
  }
  
  @Override
  public void run()
  {
    FeedbackActivity_.callSuperShowAlertDialog(this.activity, this.title, this.message, this.buttonText);
  }
}
