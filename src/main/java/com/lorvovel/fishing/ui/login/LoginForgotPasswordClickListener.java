/*
 * Ties a view's click to the activity's forgot-password handler, keeping only the activity
 * reference it was built with, so one instance can be reused.
 */
package com.lorvovel.fishing.ui.login;

import android.view.View;

/**
 * Click listener that forwards every click to onForgotPasswordClick and ignores the view.
 */
class LoginForgotPasswordClickListener
  implements View.OnClickListener
{
  final LoginActivity_ activity;
  
  LoginForgotPasswordClickListener(LoginActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.onForgotPasswordClick();
  }
}
