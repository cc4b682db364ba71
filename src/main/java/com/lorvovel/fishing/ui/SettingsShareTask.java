/*
 * Background task that does the sharing work for one platform and image path, scheduled under the
 * id, delay and serial passed to its constructor.
 */
package com.lorvovel.fishing.ui;

/**
 * Carries a platform and an image path to shareTo.
 */
class SettingsShareTask
  extends org.androidannotations.api.BackgroundExecutor.Task
{
  final SettingsActivity_ activity;
  final com.umeng.socialize.bean.SHARE_MEDIA platform;
  final String imagePath;
  
  SettingsShareTask(SettingsActivity_ settingsActivity, String id, int delay, String serial, com.umeng.socialize.bean.SHARE_MEDIA platform, String imagePath)
  {
    super(id, delay, serial);
    activity = settingsActivity;
    this.platform = platform;
    this.imagePath = imagePath;
  }
  
  @Override
  public void execute()
  {
    try
    {
      SettingsActivity_.callSuperShareTo(activity, platform, imagePath);
      return;
    }
    catch (Throwable throwable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
