/*
 * Deferred task that holds a comment count and, when run, hands it with the activity to
 * EventActivity_.callSuperShowCommentCount.
 */
package com.lorvovel.fishing.ui;

class EventCommentCountRunnable
  implements Runnable
{
  final EventActivity_ activity;
  final int count;
  
  EventCommentCountRunnable(EventActivity_ eventActivity, int count)
  {
    this.activity = eventActivity;
    this.count = count;
  }
  
  @Override
  public void run()
  {
    EventActivity_.callSuperShowCommentCount(this.activity, this.count);
  }
}
