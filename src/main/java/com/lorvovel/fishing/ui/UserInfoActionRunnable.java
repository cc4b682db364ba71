package com.lorvovel.fishing.ui;

/**
 * run only dismisses the wait dialog; it opens nothing.
 */
class UserInfoActionRunnable
  implements Runnable
{
  final UserInfoActivity_ activity;
  
  UserInfoActionRunnable(UserInfoActivity_ userInfoActivity)
  {
    activity = userInfoActivity;
  }
  
  @Override
  public void run()
  {
    UserInfoActivity_.callSuperDismissProgressDialog(activity);
  }
}
