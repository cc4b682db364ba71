package com.lorvovel.fishing.ui;

/**
 * Captures two strings and two boolean flags when built.
 */
class FeedbackShowWaitDialogRunnable
  implements Runnable
{
  final FeedbackActivity_ activity;
  final String title;
  final String message;
  final boolean flagOne;
  final boolean flagTwo;
  
  FeedbackShowWaitDialogRunnable(FeedbackActivity_ paramFeedbackActivity_, String paramString1, String paramString2, boolean paramBoolean1, boolean paramBoolean2)
  {
    this.activity = paramFeedbackActivity_;
    this.title = paramString1;
    this.message = paramString2;
    this.flagOne = paramBoolean1;
    this.flagTwo = paramBoolean2;
  }
  
  @Override
  public void run()
  {
    // All four values reach the activity in constructor order.
    FeedbackActivity_.callSuperShowWaitDialog(this.activity, this.title, this.message, this.flagOne, this.flagTwo);
  }
}
