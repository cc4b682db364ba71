/*
 * Stores the activity and an AVUser in final fields; run passes that same AVUser object, null
 * included, to the static callSuperShowUser.
 */
package com.lorvovel.fishing.ui;

import com.avos.avoscloud.AVUser;

/**
 * Defers showUser with the captured user. A null user makes showUser change nothing.
 */
class UserInfoShowUserRunnable
  implements Runnable
{
  final UserInfoActivity_ activity;
  final AVUser user;
  
  UserInfoShowUserRunnable(UserInfoActivity_ userInfoActivity, AVUser user)
  {
    activity = userInfoActivity;
    this.user = user;
  }
  
  @Override
  public void run()
  {
    UserInfoActivity_.callSuperShowUser(activity, user);
  }
}
