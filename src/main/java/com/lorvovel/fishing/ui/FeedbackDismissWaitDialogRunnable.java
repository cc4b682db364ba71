package com.lorvovel.fishing.ui;

/**
 * Makes one call into the feedback activity when run and carries no data.
 */
class FeedbackDismissWaitDialogRunnable
  implements Runnable
{
  final FeedbackActivity_ activity;
  
  FeedbackDismissWaitDialogRunnable(FeedbackActivity_ paramFeedbackActivity_)
  {
    this.activity = paramFeedbackActivity_;
  }
  
  @Override
  public void run()
  {
    FeedbackActivity_.callSuperDismissWaitDialog(this.activity);
  }
}
