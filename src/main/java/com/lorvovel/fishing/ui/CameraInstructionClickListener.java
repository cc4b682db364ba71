/*
 * Click handler bound to one CameraActivity_. It never reads the View argument, so any view it is
 * attached to triggers showInstructionPanel.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Forwards a click to showInstructionPanel, which opens the guide.
 */
final class CameraInstructionClickListener implements View.OnClickListener {
  private final CameraActivity_ activity;

  CameraInstructionClickListener(CameraActivity_ activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.showInstructionPanel();
  }
}
