/*
 * Click handler that forwards the clicked View itself to chooseImageButton on the captured
 * activity, so the handler receives the view that was tapped.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Passes the clicked view to the activity's image chooser handler.
 */
class FeedbackChooseImageClickListener
  implements View.OnClickListener
{
  final FeedbackActivity_ activity;
  
  FeedbackChooseImageClickListener(FeedbackActivity_ feedbackActivity)
  {
    this.activity = feedbackActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.chooseImageButton(view);
  }
}
