package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Forwards a click on the favour area to the activity's favour handler.
 */
class EventFavourClickListener
  implements View.OnClickListener
{
  final EventActivity_ activity;
  
  EventFavourClickListener(EventActivity_ paramEventActivity_)
  {
    this.activity = paramEventActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.favourLayout();
  }
}
