package com.lorvovel.fishing.ui;

/**
 * Calls back into the activity when run and holds no other state.
 */
class EventHideAlertRunnable
  implements Runnable
{
  final EventActivity_ activity;
  
  EventHideAlertRunnable(EventActivity_ paramEventActivity_)
  {
    this.activity = paramEventActivity_;
  }
  
  @Override
  public void run()
  {
    EventActivity_.access$4200(this.activity);
  }
}
