/*
 * Holds only a final activity reference; every run makes the static call callSuperHideAlertDialog
 * on it.
 */
package com.lorvovel.fishing.ui;

/**
 * Defers the superclass hideAlertDialog on the held activity until run.
 */
class UserInfoHideRunnable
  implements Runnable
{
  final UserInfoActivity_ activity;
  
  UserInfoHideRunnable(UserInfoActivity_ userInfoActivity)
  {
    activity = userInfoActivity;
  }
  
  @Override
  public void run()
  {
    UserInfoActivity_.callSuperHideAlertDialog(activity);
  }
}
