package com.lorvovel.fishing.ui;

/**
 * Calls back into the feedback activity when run and holds no data.
 */
class FeedbackReloadRunnable
  implements Runnable
{
  final FeedbackActivity_ activity;
  
  FeedbackReloadRunnable(FeedbackActivity_ paramFeedbackActivity_)
  {
    this.activity = paramFeedbackActivity_;
  }
  
  @Override
  public void run()
  {
    FeedbackActivity_.callSuperScrollToBottom(this.activity);
  }
}
