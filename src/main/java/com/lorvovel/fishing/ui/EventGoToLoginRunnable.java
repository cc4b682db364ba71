/*
 * Holds only the activity and, when run, calls the static EventActivity_.callSuperGoToLogin with
 * it.
 */
package com.lorvovel.fishing.ui;

/**
 * Makes a single call into the activity and carries no data.
 */
class EventGoToLoginRunnable
  implements Runnable
{
  final EventActivity_ activity;
  
  EventGoToLoginRunnable(EventActivity_ eventActivity)
  {
    this.activity = eventActivity;
  }
  
  @Override
  public void run()
  {
    EventActivity_.callSuperGoToLogin(this.activity);
  }
}
