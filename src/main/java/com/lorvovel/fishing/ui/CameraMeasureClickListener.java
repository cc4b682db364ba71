/*
 * Click handler bound to one CameraActivity_. It ignores the View argument, and each click calls
 * onMeasureClicked once.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Forwards a click to onMeasureClicked, which takes the measuring photo.
 */
final class CameraMeasureClickListener implements View.OnClickListener {
  private final CameraActivity_ activity;

  CameraMeasureClickListener(CameraActivity_ activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onMeasureClicked();
  }
}
