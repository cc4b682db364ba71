/*
 * Click handler that forwards any tap on its view to the activity's commentLayout method, ignoring
 * which view was tapped.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

class EventCommentClickListener
  implements View.OnClickListener
{
  final EventActivity_ activity;
  
  EventCommentClickListener(EventActivity_ eventActivity)
  {
    this.activity = eventActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.commentLayout();
  }
}
