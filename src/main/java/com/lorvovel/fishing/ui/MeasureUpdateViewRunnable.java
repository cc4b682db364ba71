/*
 * Keeps only the activity, so that a later run can call the static bridge that refreshes its
 * measure view.
 */
package com.lorvovel.fishing.ui;

/**
 * Queues updateMeasureView, a method marked to run on the UI thread.
 */
class MeasureUpdateViewRunnable implements Runnable {
  private final MeasureActivity_ activity;

  MeasureUpdateViewRunnable(MeasureActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    MeasureActivity_.callSuperUpdateMeasureView(activity);
  }
}
