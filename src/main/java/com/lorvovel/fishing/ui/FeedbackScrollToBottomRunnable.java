/*
 * Holds only the activity and, when run, calls the static
 * FeedbackActivity_.callSuperScrollToBottom with it, so the scroll can be posted to run after
 * other work.
 */
package com.lorvovel.fishing.ui;

/**
 * Calls back into the feedback activity when run and holds no data.
 */
class FeedbackScrollToBottomRunnable
  implements Runnable
{
  final FeedbackActivity_ activity;
  
  FeedbackScrollToBottomRunnable(FeedbackActivity_ feedbackActivity)
  {
    this.activity = feedbackActivity;
  }
  
  @Override
  public void run()
  {
    FeedbackActivity_.callSuperScrollToBottom(this.activity);
  }
}
