/*
 * Connects the emoji panel to the feedback message field. A selected emoji is appended at the end
 * of the text and focus goes back to the field, and delete removes either one character or a whole
 * bracketed emoji token before the cursor.
 */
package com.lorvovel.fishing.ui;

import android.text.SpannableString;
import com.lorvovel.fishing.ui.widget.emoji.EmojiPanel;

class FeedbackEmojiCallback
  implements EmojiPanel.Callback
{
  final FeedbackActivity activity;
  
  FeedbackEmojiCallback(FeedbackActivity feedbackActivity)
  {
    this.activity = feedbackActivity;
  }
  
  @Override
  public void onEmojiSelected(SpannableString emojiSpan)
  {
    if (emojiSpan != null) {
      this.activity.msgEditView.append(emojiSpan);
    }
    if (this.activity.msgEditView != null)
    {
      this.activity.msgEditView.setFocusable(true);
      this.activity.msgEditView.setFocusableInTouchMode(true);
      this.activity.msgEditView.requestFocus();
    }
  }
  
  @Override
  public void onDelete()
  {
    int i = this.activity.msgEditView.getSelectionStart();
    String str = this.activity.msgEditView.getText().toString();
    // A cursor at 0, or no selection (-1), deletes nothing.
    if (i > 0) {
      // an emoji token "[...]" right before the cursor is removed as a whole
      int j = str.lastIndexOf("[", i - 1);
      // For example, in "hi[smile]" with the cursor at 9, "[" is found at 2, so characters 2 to 9
      // are deleted.
      if ("]".equals(str.substring(i - 1, i)) && j >= 0)
      {
        this.activity.msgEditView.getText().delete(j, i);
      }
      else
      {
        this.activity.msgEditView.getText().delete(i - 1, i);
      }
    }
  }
}
