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
      FeedbackActivity.access$3800(this.activity, true);
      return;
    }
    FeedbackActivity.access$3800(this.activity, false);
  }
}
