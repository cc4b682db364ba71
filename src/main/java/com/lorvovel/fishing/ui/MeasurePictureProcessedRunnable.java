/*
 * Defers a picture-processed callback: the activity and both path strings are fixed at
 * construction, and each run passes them unchanged, source first, to the activity's static
 * callSuperOnPictureProcessed bridge.
 */
package com.lorvovel.fishing.ui;

/**
 * Carries both saved paths to onPictureProcessed; an empty destPath means saving failed.
 */
class MeasurePictureProcessedRunnable implements Runnable {
  private final MeasureActivity_ activity;

  private final String srcPath;
  private final String destPath;

  MeasurePictureProcessedRunnable(MeasureActivity_ activity, String srcPath, String destPath) {
    this.activity = activity;
    this.srcPath = srcPath;
    this.destPath = destPath;
  }

  @Override
  public void run() {
    MeasureActivity_.callSuperOnPictureProcessed(activity, srcPath, destPath);
  }
}
