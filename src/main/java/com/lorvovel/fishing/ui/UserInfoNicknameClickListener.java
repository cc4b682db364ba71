/*
 * Routes a click on its view to changeNickname on the UserInfoActivity_ instance it was built
 * with.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

class UserInfoNicknameClickListener
  implements View.OnClickListener
{
  final UserInfoActivity_ activity;
  
  UserInfoNicknameClickListener(UserInfoActivity_ userInfoActivity)
  {
    activity = userInfoActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.changeNickname();
  }
}
