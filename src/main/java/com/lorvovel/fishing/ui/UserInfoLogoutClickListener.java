/*
 * Routes a click on its view to logout on the UserInfoActivity_ instance it holds.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

class UserInfoLogoutClickListener
  implements View.OnClickListener
{
  final UserInfoActivity_ activity;
  
  UserInfoLogoutClickListener(UserInfoActivity_ userInfoActivity)
  {
    activity = userInfoActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.logout();
  }
}
