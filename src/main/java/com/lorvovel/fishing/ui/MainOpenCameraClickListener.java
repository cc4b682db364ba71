/*
 * Attached to the btnCamera view in MainActivity_.onViewChanged only when it exists. Clicks arrive
 * on the UI thread, and the view argument is ignored.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Forwards a click to openCamera on the activity it holds.
 */
final class MainOpenCameraClickListener implements View.OnClickListener {
  private final MainActivity_ activity;

  MainOpenCameraClickListener(MainActivity_ activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.openCamera();
  }
}
