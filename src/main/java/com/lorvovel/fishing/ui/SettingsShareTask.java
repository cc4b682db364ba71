package com.lorvovel.fishing.ui;

/**
 * Carries a platform and text to shareTo. There text is used as the image path, not as message
 * text.
 */
class SettingsShareTask
  extends org.androidannotations.api.BackgroundExecutor.Task
{
  final SettingsActivity_ activity;
  final com.umeng.socialize.bean.SHARE_MEDIA platform;
  final String text;
  
  SettingsShareTask(SettingsActivity_ settingsActivity, String id, int delay, String serial, com.umeng.socialize.bean.SHARE_MEDIA platform, String text)
  {
    super(id, delay, serial);
    activity = settingsActivity;
    this.platform = platform;
    this.text = text;
  }
  
  @Override
  public void execute()
  {
    try
    {
      SettingsActivity_.callSuperShareTo(activity, platform, text);
      return;
    }
    catch (Throwable throwable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
