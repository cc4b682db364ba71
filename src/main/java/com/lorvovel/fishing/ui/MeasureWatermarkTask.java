/*
 * Builds the watermarked image off the calling thread through BackgroundExecutor. Each execute
 * makes one call to the static callSuperComposeWatermarkedImage bridge, so every run reads
 * whatever state the activity holds at that moment.
 */
package com.lorvovel.fishing.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task wrapping composeWatermarkedImage; any Throwable goes to the default uncaught
 * exception handler instead of being dropped.
 */
class MeasureWatermarkTask extends BackgroundExecutor.Task {
  private final MeasureActivity_ activity;

  MeasureWatermarkTask(MeasureActivity_ activity, String action, int delayMillis, String tag) {
    // action, delayMillis and tag go unchanged to Task, which uses them to name the task, delay it
    // and group it with other tasks that share the same tag.
    super(action, delayMillis, tag);
    this.activity = activity;
  }

  @Override
  public void execute() {
    try {
      MeasureActivity_.callSuperComposeWatermarkedImage(activity);
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
