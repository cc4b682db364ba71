/*
 * Holds only the activity and, when run, calls the static EventActivity_.callSuperHideAlertDialog
 * with it.
 */
package com.lorvovel.fishing.ui;

/**
 * Calls back into the activity when run and holds no other state.
 */
class EventHideAlertRunnable
  implements Runnable
{
  final EventActivity_ activity;
  
  EventHideAlertRunnable(EventActivity_ eventActivity)
  {
    this.activity = eventActivity;
  }
  
  @Override
  public void run()
  {
    EventActivity_.callSuperHideAlertDialog(this.activity);
  }
}
