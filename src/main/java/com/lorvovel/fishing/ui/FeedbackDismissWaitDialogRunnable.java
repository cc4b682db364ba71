/*
 * Holds only the activity and, when run, calls the static
 * FeedbackActivity_.callSuperDismissWaitDialog with it.
 */
package com.lorvovel.fishing.ui;

/**
 * Makes one call into the feedback activity when run and carries no data.
 */
class FeedbackDismissWaitDialogRunnable
  implements Runnable
{
  final FeedbackActivity_ activity;
  
  FeedbackDismissWaitDialogRunnable(FeedbackActivity_ feedbackActivity)
  {
    this.activity = feedbackActivity;
  }
  
  @Override
  public void run()
  {
    FeedbackActivity_.callSuperDismissWaitDialog(this.activity);
  }
}
