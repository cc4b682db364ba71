/*
 * Keeps the requested visibility in a final field and, when run, passes it with the activity to
 * the static CameraActivity_.callSuperSetInstructionVisible.
 */
package com.lorvovel.fishing.ui;

/**
 * Runs the activity's own setInstructionVisible on the main thread.
 */
class CameraInstructionVisibleRunnable implements Runnable {
  private final CameraActivity_ activity;
  private final boolean visible;

  CameraInstructionVisibleRunnable(CameraActivity_ activity, boolean visible) {
    this.activity = activity;
    this.visible = visible;
  }

  @Override
  public void run() {
    CameraActivity_.callSuperSetInstructionVisible(activity, visible);
  }
}
