/*
 * Background task whose constructor takes a categoryId after the three BackgroundExecutor.Task
 * values and keeps it in a final field; execute passes it unchanged, null included, to
 * selectCategoryById.
 */
package com.lorvovel.fishing.ui;

/**
 * Like PublishSaveMomentTask, but runs selectCategoryById with a stored category id.
 */
class PublishSelectCategoryTask extends org.androidannotations.api.BackgroundExecutor.Task {
  final PublishActivity_ activity;
  final String categoryId;

  PublishSelectCategoryTask(PublishActivity_ activity, String what, int delay, String tag, String categoryId) {
    super( what, delay, tag);
    this.activity = activity;
    this.categoryId = categoryId;
  }

  @Override
  public void execute() {
    try {
      PublishActivity_.selectCategoryById(activity, categoryId);
    } catch (Throwable e) {
      // Failures from selectCategoryById stop here and go to the default handler.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
