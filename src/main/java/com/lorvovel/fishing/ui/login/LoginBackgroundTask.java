package com.lorvovel.fishing.ui.login;

/**
 * Runs LoginActivity_.superLogin; id, delay and serial go to the superclass unchanged.
 */
class LoginBackgroundTask
  extends org.androidannotations.api.BackgroundExecutor.Task
{
  final LoginActivity_ activity;
  
  LoginBackgroundTask(LoginActivity_ activity, String id, int delay, String serial)
  {
    super(id, delay, serial);
    this.activity = activity;
  }
  
  @Override
  public void execute()
  {
    try
    {
      LoginActivity_.superLogin(activity);
      return;
    }
    catch (Throwable throwable)
    {
      // Any throwable goes to the default uncaught exception handler and does not leave execute().
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
