package com.lorvovel.fishing.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds fixed spacing to every feedback item.
 */
class FeedbackItemDecoration extends RecyclerView.ItemDecoration {
  final FeedbackActivity activity;
  
  FeedbackItemDecoration(FeedbackActivity paramFeedbackActivity) {
    activity = paramFeedbackActivity;
  }
  
  @Override
  public void onDraw(Canvas paramCanvas, RecyclerView paramRecyclerView, RecyclerView.State paramt)
  {
    super.onDraw(paramCanvas, paramRecyclerView, paramt);
  }
  
  @Override
  public void getItemOffsets(Rect paramRect, View paramView, RecyclerView paramRecyclerView, RecyclerView.State paramt)
  {
    // Each item gets 10 px on the right and bottom and none on the left or top, so neighbours sit
    // 10 px apart.
    paramRect.set(0, 0, 10, 10);
  }
}
