/*
 * Fixes the rotated flag at construction and, when run, hands it with the activity to the static
 * CameraActivity_.callSuperOpenMeasure, so later changes can't alter it.
 */
package com.lorvovel.fishing.ui;

/**
 * Runs the activity's own openMeasure on the main thread.
 */
class CameraOpenMeasureRunnable implements Runnable {
  private final CameraActivity_ activity;
  private final boolean rotated;

  CameraOpenMeasureRunnable(CameraActivity_ activity, boolean rotated) {
    this.activity = activity;
    this.rotated = rotated;
  }

  @Override
  public void run() {
    CameraActivity_.callSuperOpenMeasure(activity, rotated);
  }
}
