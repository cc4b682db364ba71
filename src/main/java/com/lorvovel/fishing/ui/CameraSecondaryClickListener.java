package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Forwards a click to onMeasureClicked, which takes the measuring photo.
 */
final class CameraSecondaryClickListener implements View.OnClickListener {
  private final CameraActivity_ activity;

  CameraSecondaryClickListener(CameraActivity_ activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onMeasureClicked();
  }
}
