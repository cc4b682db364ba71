package com.lorvovel.fishing.ui;

/**
 * Keeps one string and gives it to the activity when run.
 */
class FeedbackShowToastRunnable
  implements Runnable
{
  final FeedbackActivity_ activity;
  final String text;
  
  FeedbackShowToastRunnable(FeedbackActivity_ feedbackActivity, String paramString)
  {
    this.activity = feedbackActivity;
    this.text = paramString;
  }
  
  @Override
  public void run()
  {
    FeedbackActivity_.callSuperShowToast(this.activity, this.text);
  }
}
