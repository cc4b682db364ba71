/*
 * Each run makes one static call, callSuperDismissWaitDialog, on the activity stored in the final
 * field at construction.
 */
package com.lorvovel.fishing.ui;

/**
 * Defers the superclass dismissWaitDialog on the held activity until run.
 */
class UserInfoDismissRunnable
  implements Runnable
{
  final UserInfoActivity_ activity;
  
  UserInfoDismissRunnable(UserInfoActivity_ userInfoActivity)
  {
    activity = userInfoActivity;
  }
  
  @Override
  public void run()
  {
    UserInfoActivity_.callSuperDismissWaitDialog(activity);
  }
}
