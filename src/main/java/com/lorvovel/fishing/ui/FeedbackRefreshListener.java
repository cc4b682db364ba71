/*
 * Swipe-to-refresh handler; each pull calls the activity's loadMoreFeedback, and that is all it
 * does.
 */
package com.lorvovel.fishing.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class FeedbackRefreshListener
  implements SwipeRefreshLayout.OnRefreshListener
{
  final FeedbackActivity activity;
  
  FeedbackRefreshListener(FeedbackActivity feedbackActivity)
  {
    this.activity = feedbackActivity;
  }
  
  @Override
  public void onRefresh()
  {
    this.activity.loadMoreFeedback();
  }
}
