/*
 * Fixes a wait dialog's title, message and two flags at construction and, when run, passes them
 * with the activity to the static EventActivity_.callSuperShowWaitDialog.
 */
package com.lorvovel.fishing.ui;

/**
 * Captures two strings and two boolean flags when built.
 */
class EventWaitDialogRunnable
  implements Runnable
{
  final EventActivity_ activity;
  final String title;
  final String message;
  /**
   * Passed as the fourth argument, right before canceledOnTouchOutside, so the two are easy to
   * swap at construction.
   */
  final boolean cancelable;
  final boolean canceledOnTouchOutside;
  
  EventWaitDialogRunnable(EventActivity_ eventActivity, String title, String message, boolean cancelable, boolean canceledOnTouchOutside)
  {
    this.activity = eventActivity;
    this.title = title;
    this.message = message;
    this.cancelable = cancelable;
    this.canceledOnTouchOutside = canceledOnTouchOutside;
  }
  
  @Override
  public void run()
  {
    // All four values reach the activity in constructor order.
    EventActivity_.callSuperShowWaitDialog(this.activity, this.title, this.message, this.cancelable, this.canceledOnTouchOutside);
  }
}
