/*
 * Defers moving to step two; the phone string is fixed at construction and passed unchanged on
 * every run, with no null check.
 */
package com.lorvovel.fishing.ui.login;

/**
 * Runnable that calls superOpenStep2 with the phone captured at construction.
 */
class RegisterStep1OpenStep2Runnable
  implements Runnable
{
  final RegisterStep1Activity_ activity;
  final String phone;
  
  RegisterStep1OpenStep2Runnable(RegisterStep1Activity_ activity, String phone)
  {
    this.activity = activity;
    this.phone = phone;
  }
  
  @Override
  public void run()
  {
    RegisterStep1Activity_.superOpenStep2(activity, phone);
  }
}
