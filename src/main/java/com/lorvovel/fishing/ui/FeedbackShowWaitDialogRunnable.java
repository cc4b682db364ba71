/*
 * Fixes a wait dialog's title, message and two flags at construction and, when run, passes them
 * with the activity to FeedbackActivity_.callSuperShowWaitDialog.
 */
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
  final boolean cancelable;
  /**
   * Fifth argument, right after cancelable. The two booleans are positional and easy to swap at
   * construction.
   */
  final boolean canceledOnTouchOutside;
  
  FeedbackShowWaitDialogRunnable(FeedbackActivity_ feedbackActivity, String title, String message, boolean cancelable, boolean canceledOnTouchOutside)
  {
    this.activity = feedbackActivity;
    this.title = title;
    this.message = message;
    this.cancelable = cancelable;
    this.canceledOnTouchOutside = canceledOnTouchOutside;
  }
  
  @Override
  public void run()
  {
    // All four values reach the activity in constructor order.
    FeedbackActivity_.callSuperShowWaitDialog(this.activity, this.title, this.message, this.cancelable, this.canceledOnTouchOutside);
  }
}
