/*
 * Holds only the activity and, when run, calls the static
 * EventActivity_.callSuperDismissWaitDialog with it.
 */
package com.lorvovel.fishing.ui;

/**
 * Makes one call into the activity when run and carries no data.
 */
class EventDismissWaitDialogRunnable
  implements Runnable
{
  final EventActivity_ activity;
  
  EventDismissWaitDialogRunnable(EventActivity_ eventActivity)
  {
    this.activity = eventActivity;
  }
  
  @Override
  public void run()
  {
    EventActivity_.callSuperDismissWaitDialog(this.activity);
  }
}
