/*
 * Background task holding one activity; execute calls the static callSuperLoadFishCategories on
 * it, and id, delay and serial go unchanged to the BackgroundExecutor.Task constructor.
 */
package com.lorvovel.fishing.ui;

/**
 * Runs loadFishCategories. Any Throwable goes to the default uncaught handler instead of propagating.
 */
class StartLoadFishCategoriesTask
  extends org.androidannotations.api.BackgroundExecutor.Task
{
  final StartActivity_ activity;
  
  StartLoadFishCategoriesTask(StartActivity_ startActivity, String id, int delay, String serial)
  {
    super(id, delay, serial);
    activity = startActivity;
  }
  
  @Override
  public void execute()
  {
    try
    {
      StartActivity_.callSuperLoadFishCategories(activity);
      return;
    }
    catch (Throwable throwable)
    {
      // The report names the current thread, which is the one running execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
