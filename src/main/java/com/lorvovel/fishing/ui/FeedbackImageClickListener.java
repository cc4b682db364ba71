package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Passes the clicked view to the activity's image chooser handler.
 */
class FeedbackImageClickListener
  implements View.OnClickListener
{
  final FeedbackActivity_ activity;
  
  FeedbackImageClickListener(FeedbackActivity_ paramFeedbackActivity_)
  {
    this.activity = paramFeedbackActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.chooseImageButton(paramView);
  }
}
