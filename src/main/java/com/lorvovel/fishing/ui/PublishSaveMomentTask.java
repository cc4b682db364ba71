/*
 * On execute, calls the static publishMoment for the bound activity; what, delay and tag pass to
 * BackgroundExecutor.Task, and any Throwable goes to the default uncaught handler.
 */
package com.lorvovel.fishing.ui;

class PublishSaveMomentTask extends org.androidannotations.api.BackgroundExecutor.Task {
  final PublishActivity_ activity;

  PublishSaveMomentTask(PublishActivity_ activity, String what, int delay, String tag) {
    super( what, delay, tag);
    this.activity = activity;
  }

  @Override
  public void execute() {
    try {
      PublishActivity_.publishMoment(activity);
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
