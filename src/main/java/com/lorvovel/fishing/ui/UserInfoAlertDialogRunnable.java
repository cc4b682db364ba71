/*
 * Defers the static callSuperShowAlertDialog: title, message and button text are copied into final
 * fields by the constructor.
 */
package com.lorvovel.fishing.ui;

/**
 * Captures title, message and button text and passes them, in constructor order, to showMessageDialog when run.
 */
class UserInfoAlertDialogRunnable
  implements Runnable
{
  final UserInfoActivity_ activity;
  final String title;
  final String message;
  final String buttonText;
  
  UserInfoAlertDialogRunnable(UserInfoActivity_ userInfoActivity, String title, String message, String buttonText)
  {
    activity = userInfoActivity;
    this.title = title;
    this.message = message;
    this.buttonText = buttonText;
  }
  
  @Override
  public void run()
  {
    // The three texts share type String, so a change of order in this call would compile silently.
    UserInfoActivity_.callSuperShowAlertDialog(activity, title, message, buttonText);
  }
}
