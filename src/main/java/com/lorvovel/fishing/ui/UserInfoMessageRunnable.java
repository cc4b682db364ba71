/*
 * Runnable that, when run, passes the captured message to UserInfoActivity_.callSuperShowToast for
 * the held activity.
 */
package com.lorvovel.fishing.ui;

class UserInfoMessageRunnable
  implements Runnable
{
  final UserInfoActivity_ activity;
  final String message;
  
  UserInfoMessageRunnable(UserInfoActivity_ userInfoActivity, String message)
  {
    activity = userInfoActivity;
    this.message = message;
  }
  
  @Override
  public void run()
  {
    UserInfoActivity_.callSuperShowToast(activity, message);
  }
}
