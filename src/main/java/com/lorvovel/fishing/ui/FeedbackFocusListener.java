package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Reports focus gained or lost to the activity as a single boolean.
 */
class FeedbackFocusListener
  implements View.OnFocusChangeListener
{
  final FeedbackActivity activity;
  
  FeedbackFocusListener(FeedbackActivity paramFeedbackActivity)
  {
    this.activity = paramFeedbackActivity;
  }
  
  @Override
  public void onFocusChange(View paramView, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      this.activity.setInputFocusable(true);
      return;
    }
    this.activity.setInputFocusable(false);
  }
}
