/*
 * Defers a toast until run; the message is fixed at construction and the same text is shown again
 * if the runnable is run twice.
 */
package com.lorvovel.fishing.ui.login;

/**
 * Runnable that passes the captured message to LoginActivity_.superShowToast when run.
 */
class LoginShowToastRunnable
  implements Runnable
{
  final LoginActivity_ activity;
  final String msg;
  
  LoginShowToastRunnable(LoginActivity_ activity, String msg)
  {
    this.activity = activity;
    this.msg = msg;
  }
  
  @Override
  public void run()
  {
    LoginActivity_.superShowToast(activity, msg);
  }
}
