/*
 * Runs the activity's reset step on a BackgroundExecutor. The constructor hands action, delay and
 * tag to Task, and each execute makes one call to the static callSuperResetMeasure bridge.
 */
package com.lorvovel.fishing.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task wrapping resetMeasure; any Throwable is handed to the default uncaught exception
 * handler.
 */
class MeasureResetTask extends BackgroundExecutor.Task {
  private final MeasureActivity_ activity;

  MeasureResetTask(MeasureActivity_ activity, String action, int delayMillis, String tag) {
    super(action, delayMillis, tag);
    this.activity = activity;
  }

  @Override
  public void execute() {
    try {
      MeasureActivity_.callSuperResetMeasure(activity);
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
