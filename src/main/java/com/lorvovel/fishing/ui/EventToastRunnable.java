/*
 * Keeps the text in a final field and, when run, passes it with the activity to the static
 * EventActivity_.callSuperShowToast.
 */
package com.lorvovel.fishing.ui;

/**
 * Keeps one string and gives it to the activity when run.
 */
class EventToastRunnable
  implements Runnable
{
  final EventActivity_ activity;
  final String text;
  
  EventToastRunnable(EventActivity_ eventActivity, String text)
  {
    this.activity = eventActivity;
    this.text = text;
  }
  
  @Override
  public void run()
  {
    EventActivity_.callSuperShowToast(this.activity, this.text);
  }
}
