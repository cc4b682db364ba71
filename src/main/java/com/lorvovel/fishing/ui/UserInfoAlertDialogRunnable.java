package com.lorvovel.fishing.ui;

/**
 * Captures three strings and passes them, in constructor order, to showMessageDialog when run.
 */
class UserInfoAlertDialogRunnable
  implements Runnable
{
  final UserInfoActivity_ activity;
  final String firstText;
  final String secondText;
  final String thirdText;
  
  UserInfoAlertDialogRunnable(UserInfoActivity_ userInfoActivity, String firstText, String secondText, String thirdText)
  {
    activity = userInfoActivity;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
  
  @Override
  public void run()
  {
    UserInfoActivity_.callSuperShowMessageDialog(activity, firstText, secondText, thirdText);
  }
}
