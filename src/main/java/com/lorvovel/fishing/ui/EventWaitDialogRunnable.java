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
  final boolean cancelable;
  final boolean canceledOnTouchOutside;
  
  EventWaitDialogRunnable(EventActivity_ eventActivity, String paramString1, String paramString2, boolean paramBoolean1, boolean paramBoolean2)
  {
    this.activity = eventActivity;
    this.title = paramString1;
    this.message = paramString2;
    this.cancelable = paramBoolean1;
    this.canceledOnTouchOutside = paramBoolean2;
  }
  
  @Override
  public void run()
  {
    // All four values reach the activity in constructor order.
    EventActivity_.callSuperShowWaitDialog(this.activity, this.title, this.message, this.cancelable, this.canceledOnTouchOutside);
  }
}
