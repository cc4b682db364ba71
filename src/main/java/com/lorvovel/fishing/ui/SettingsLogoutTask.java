/*
 * Background task holding one activity; execute calls the static callSuperLogout on it, and id,
 * delay and serial pass unchanged to the BackgroundExecutor.Task constructor.
 */
package com.lorvovel.fishing.ui;

/**
 * Runs logout on the held activity. A Throwable is handed to the default uncaught handler, not
 * rethrown.
 */
class SettingsLogoutTask
  extends org.androidannotations.api.BackgroundExecutor.Task
{
  final SettingsActivity_ activity;
  
  SettingsLogoutTask(SettingsActivity_ settingsActivity, String id, int delay, String serial)
  {
    super(id, delay, serial);
    activity = settingsActivity;
  }
  
  @Override
  public void execute()
  {
    try
    {
      SettingsActivity_.callSuperLogout(activity);
      return;
    }
    catch (Throwable throwable)
    {
      // The report names the current thread, which is the one running execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
