/*
 * Scroll listener that closes the activity's emoji panel as soon as the user starts dragging the
 * list; the idle and settling states change nothing.
 */
package com.lorvovel.fishing.ui;

import android.support.v7.widget.RecyclerView;

class FeedbackScrollListener extends RecyclerView.OnScrollListener {
  final FeedbackActivity activity;
  
  FeedbackScrollListener(FeedbackActivity feedbackActivity) {
    activity = feedbackActivity;
  }
  
  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState)
  {
    super.onScrollStateChanged(recyclerView, newState);
    switch (newState)
    {
    // the user started dragging the list
    case RecyclerView.SCROLL_STATE_DRAGGING:
      this.activity.closeEmojiPanel();
      break;
    default:
      break;
    }
  }
}
