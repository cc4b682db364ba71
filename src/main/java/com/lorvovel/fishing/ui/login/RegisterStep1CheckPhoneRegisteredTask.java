/*
 * Checks on the BackgroundExecutor whether a phone is registered by calling
 * superCheckPhoneRegistered with the activity and the phone captured at construction.
 */
package com.lorvovel.fishing.ui.login;

/**
 * Runs superCheckPhoneRegistered with the captured phone. Id, delay and serial go to the
 * superclass unchanged.
 */
class RegisterStep1CheckPhoneRegisteredTask
  extends org.androidannotations.api.BackgroundExecutor.Task
{
  final RegisterStep1Activity_ activity;
  final String phone;
  
  /**
   * phone comes last, after the executor's id, delay and serial.
   */
  RegisterStep1CheckPhoneRegisteredTask(RegisterStep1Activity_ activity, String id, int delay, String serial, String phone)
  {
    super(id, delay, serial);
    this.activity = activity;
    this.phone = phone;
  }
  
  @Override
  public void execute()
  {
    try
    {
      RegisterStep1Activity_.superCheckPhoneRegistered(activity, phone);
      // Returning here skips the catch path when the check completes normally.
      return;
    }
    catch (Throwable throwable)
    {
      // Any throwable goes to the default uncaught exception handler.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
