package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Forwards a click to showInstructionPanel, which opens the guide.
 */
final class CameraTertiaryClickListener implements View.OnClickListener {
  private final CameraActivity_ activity;

  CameraTertiaryClickListener(CameraActivity_ activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.showInstructionPanel();
  }
}
