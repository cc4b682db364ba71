package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Forwards a click to openCamera on the activity it holds.
 */
final class CameraClickListener implements View.OnClickListener {
  private final MainActivity_ activity;

  CameraClickListener(MainActivity_ activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.openCamera();
  }
}
