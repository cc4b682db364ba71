/*
 * Touch handler that, on every touch, makes sure the emoji panel exists, makes the message field
 * focusable, scrolls the list to the bottom and unchecks the emoji button.
 */
package com.lorvovel.fishing.ui;

import android.view.MotionEvent;
import android.view.View;
import com.lorvovel.fishing.ui.widget.emoji.EmojiPanel;

class FeedbackTouchListener
  implements View.OnTouchListener
{
  final FeedbackActivity activity;
  
  FeedbackTouchListener(FeedbackActivity feedbackActivity)
  {
    this.activity = feedbackActivity;
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // The panel is built on the first touch and wired to the activity's emojiPopupListener, and is
    // reused on later touches.
    if (this.activity.emojiPopup == null)
    {
      this.activity.emojiPopup = new EmojiPanel(this.activity, this.activity.emojiView);
      this.activity.emojiPopup.setCallback(this.activity.emojiPopupListener);
    }
    if (!this.activity.msgEditView.isFocused())
    {
      this.activity.msgEditView.setFocusable(true);
      this.activity.msgEditView.setFocusableInTouchMode(true);
    }
    this.activity.scrollToBottom();
    this.activity.uncheckEmojiButton();
    // Returning false leaves the event unconsumed, so the touched view still gets its normal touch
    // handling.
    return false;
  }
}
