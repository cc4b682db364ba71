package com.lorvovel.fishing.ui;

/**
 * Keeps one string and gives it to the activity when run.
 */
class EventToastRunnable
  implements Runnable
{
  final EventActivity_ activity;
  final String text;
  
  EventToastRunnable(EventActivity_ paramEventActivity_, String paramString)
  {
    this.activity = paramEventActivity_;
    this.text = paramString;
  }
  
  @Override
  public void run()
  {
    EventActivity_.access$3700(this.activity, this.text);
  }
}
