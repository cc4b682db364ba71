/*
 * Click handler bound to one CameraActivity_: every click, whatever view fires it, calls close on
 * that activity.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Forwards a click to close, which closes the screen.
 */
final class CameraCloseClickListener implements View.OnClickListener {
  private final CameraActivity_ activity;

  CameraCloseClickListener(CameraActivity_ activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.close();
  }
}
