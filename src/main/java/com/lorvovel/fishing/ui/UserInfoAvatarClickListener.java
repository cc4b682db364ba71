/*
 * Routes a click on its view to changeAvatar on the UserInfoActivity_ instance it holds.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

class UserInfoAvatarClickListener
  implements View.OnClickListener
{
  final UserInfoActivity_ activity;
  
  UserInfoAvatarClickListener(UserInfoActivity_ userInfoActivity)
  {
    activity = userInfoActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.changeAvatar();
  }
}
