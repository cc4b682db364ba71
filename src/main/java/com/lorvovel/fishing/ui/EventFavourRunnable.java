/*
 * Deferred task that holds a favour record and a count, and when run passes both with the activity
 * to EventActivity_.callSuperShowFavourState; the values are final, so they are fixed when the
 * task is built.
 */
package com.lorvovel.fishing.ui;

import com.lorvovel.fishing.leancloud.model.Favour;

class EventFavourRunnable
  implements Runnable
{
  final EventActivity_ activity;
  final Favour favour;
  final int count;
  
  EventFavourRunnable(EventActivity_ eventActivity, Favour favourRecord, int count)
  {
    this.activity = eventActivity;
    this.favour = favourRecord;
    this.count = count;
  }
  
  @Override
  public void run()
  {
    EventActivity_.callSuperShowFavourState(this.activity, this.favour, this.count);
  }
}
