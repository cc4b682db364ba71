/*
 * RecyclerView decoration that draws nothing beyond the default and gives every item 10 pixels of
 * space on its right and bottom edges and none on its left and top.
 */
package com.lorvovel.fishing.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class FeedbackItemDecoration extends RecyclerView.ItemDecoration {
  final FeedbackActivity activity;
  
  FeedbackItemDecoration(FeedbackActivity feedbackActivity) {
    activity = feedbackActivity;
  }
  
  @Override
  public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State listState)
  {
    super.onDraw(canvas, parent, listState);
  }
  
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State listState)
  {
    outRect.set(0, 0, 10, 10);
  }
}
