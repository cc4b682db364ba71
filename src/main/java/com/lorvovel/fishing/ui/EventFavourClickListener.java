/*
 * Click handler that forwards any tap on its view to the activity's favourLayout method, ignoring
 * which view was tapped.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

class EventFavourClickListener
  implements View.OnClickListener
{
  final EventActivity_ activity;
  
  EventFavourClickListener(EventActivity_ eventActivity)
  {
    this.activity = eventActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.favourLayout();
  }
}
