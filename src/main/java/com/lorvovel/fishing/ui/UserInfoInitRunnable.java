package com.lorvovel.fishing.ui;

/**
 * Defers the superclass hideAlertDialog on the held activity until run.
 */
class UserInfoInitRunnable
  implements Runnable
{
  final UserInfoActivity_ activity;
  
  UserInfoInitRunnable(UserInfoActivity_ userInfoActivity)
  {
    activity = userInfoActivity;
  }
  
  @Override
  public void run()
  {
    UserInfoActivity_.callSuperHideAlertDialog(activity);
  }
}
