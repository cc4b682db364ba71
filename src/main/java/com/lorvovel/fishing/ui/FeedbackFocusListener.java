/*
 * Copies the focus state of the view it is attached to into the activity through
 * setInputFocusable: true when the view gains focus, false when it loses it.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

class FeedbackFocusListener
  implements View.OnFocusChangeListener
{
  final FeedbackActivity activity;
  
  FeedbackFocusListener(FeedbackActivity feedbackActivity)
  {
    this.activity = feedbackActivity;
  }
  
  @Override
  public void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      this.activity.setInputFocusable(true);
      return;
    }
    this.activity.setInputFocusable(false);
  }
}
