package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Passes the clicked view on to the activity's send handler.
 */
class FeedbackSendClickListener
  implements View.OnClickListener
{
  final FeedbackActivity_ activity;
  
  FeedbackSendClickListener(FeedbackActivity_ feedbackActivity)
  {
    this.activity = feedbackActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.sendButton(view);
  }
}
