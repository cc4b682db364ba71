/*
 * Keeps the text in a final field and, when run, passes it with the activity to the static
 * FeedbackActivity_.callSuperShowToast.
 */
package com.lorvovel.fishing.ui;

/**
 * Keeps one string and gives it to the activity when run.
 */
class FeedbackShowToastRunnable
  implements Runnable
{
  final FeedbackActivity_ activity;
  final String text;
  
  FeedbackShowToastRunnable(FeedbackActivity_ feedbackActivity, String text)
  {
    this.activity = feedbackActivity;
    this.text = text;
  }
  
  @Override
  public void run()
  {
    FeedbackActivity_.callSuperShowToast(this.activity, this.text);
  }
}
