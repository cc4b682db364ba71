/*
 * Background task that stores one activity and, on execute, calls the static
 * callSuperLoadCategories on it; id, delay and serial go unchanged to the BackgroundExecutor.Task
 * constructor.
 */
package com.lorvovel.fishing.ui;

/**
 * Runs loadCategories on the held activity; any Throwable goes to the default uncaught handler instead
 * of escaping execute().
 */
class SelectFishTypeLoadCategoriesTask
  extends org.androidannotations.api.BackgroundExecutor.Task
{
  final SelectFishTypeActivity_ activity;
  
  SelectFishTypeLoadCategoriesTask(SelectFishTypeActivity_ selectFishTypeActivity, String id, int delay, String serial)
  {
    super(id, delay, serial);
    activity = selectFishTypeActivity;
  }
  
  @Override
  public void execute()
  {
    try
    {
      SelectFishTypeActivity_.callSuperLoadCategories(activity);
      return;
    }
    catch (Throwable throwable)
    {
      // The report names the current thread, which is the one running execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
