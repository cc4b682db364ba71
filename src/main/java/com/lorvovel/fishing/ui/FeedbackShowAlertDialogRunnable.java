package com.lorvovel.fishing.ui;

/**
 * Captures three strings when built and hands them to the activity, in the same order, when run.
 */
class FeedbackShowAlertDialogRunnable
  implements Runnable
{
  final FeedbackActivity_ activity;
  final String title;
  final String message;
  final String detail;
  
  FeedbackShowAlertDialogRunnable(FeedbackActivity_ paramFeedbackActivity_, String paramString1, String paramString2, String paramString3)
  {
    this.activity = paramFeedbackActivity_;
    this.title = paramString1;
    this.message = paramString2;
    this.detail = paramString3;
  }
  
  @Override
  public void run()
  {
    FeedbackActivity_.callSuperShowAlertDialog(this.activity, this.title, this.message, this.detail);
  }
}
