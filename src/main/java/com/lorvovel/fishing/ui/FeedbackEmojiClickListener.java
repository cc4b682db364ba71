/*
 * Click handler that passes the tapped view on to FeedbackActivity_.emojiButton.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

class FeedbackEmojiClickListener
  implements View.OnClickListener
{
  final FeedbackActivity_ activity;
  
  FeedbackEmojiClickListener(FeedbackActivity_ feedbackActivity)
  {
    this.activity = feedbackActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.emojiButton(view);
  }
}
