package com.lorvovel.fishing.ui;

/**
 * Calls back into the feedback activity when run and holds no data.
 */
class FeedbackScrollToBottomRunnable
  implements Runnable
{
  final FeedbackActivity_ activity;
  
  FeedbackScrollToBottomRunnable(FeedbackActivity_ paramFeedbackActivity_)
  {
    this.activity = paramFeedbackActivity_;
  }
  
  @Override
  public void run()
  {
    FeedbackActivity_.callSuperScrollToBottom(this.activity);
  }
}
