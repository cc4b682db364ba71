package com.lorvovel.fishing.ui.login;

import android.view.View;

/**
 * Click listener that forwards every click to onLoginClick and ignores the view.
 */
class LoginActionClickListener
  implements View.OnClickListener
{
  final LoginActivity_ activity;
  
  LoginActionClickListener(LoginActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.onLoginClick();
  }
}
