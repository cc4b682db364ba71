/*
 * Holds only the activity and, when run, calls the static
 * FeedbackActivity_.callSuperHideAlertDialog with it.
 */
package com.lorvovel.fishing.ui;

/**
 * Makes a single call into the activity and carries no data.
 */
class FeedbackHideAlertDialogRunnable
  implements Runnable
{
  final FeedbackActivity_ activity;
  
  FeedbackHideAlertDialogRunnable(FeedbackActivity_ feedbackActivity)
  {
    this.activity = feedbackActivity;
  }
  
  @Override
  public void run()
  {
    FeedbackActivity_.callSuperHideAlertDialog(this.activity);
  }
}
