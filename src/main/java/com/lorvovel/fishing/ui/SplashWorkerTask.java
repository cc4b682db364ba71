package com.lorvovel.fishing.ui;

/**
 * Runs initSdk. Any Throwable goes to the default uncaught handler instead of propagating.
 */
class SplashWorkerTask
  extends org.a.b.a_2.a_3
{
  final StartActivity_ activity;
  
  SplashWorkerTask(StartActivity_ startActivity, String id, int delay, String serial)
  {
    super(id, delay, serial);
    activity = startActivity;
  }
  
  @Override
  public void a()
  {
    try
    {
      activity.initSdk();
      return;
    }
    catch (Throwable throwable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
