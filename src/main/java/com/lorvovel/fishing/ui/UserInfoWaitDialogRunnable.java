/*
 * Defers the static callSuperShowWaitDialog: the constructor copies the activity, title, content
 * and two flags into final fields.
 */
package com.lorvovel.fishing.ui;

/**
 * Captures the wait dialog arguments and replays them to showWaitDialog in constructor order when
 * run.
 */
class UserInfoWaitDialogRunnable
  implements Runnable
{
  final UserInfoActivity_ activity;
  final String title;
  final String content;
  final boolean cancelable;
  final boolean canceledOnTouchOutside;
  
  UserInfoWaitDialogRunnable(UserInfoActivity_ userInfoActivity, String title, String content, boolean cancelable, boolean canceledOnTouchOutside)
  {
    activity = userInfoActivity;
    this.title = title;
    this.content = content;
    this.cancelable = cancelable;
    this.canceledOnTouchOutside = canceledOnTouchOutside;
  }
  
  @Override
  public void run()
  {
    // The two flags share type boolean, so swapping cancelable and canceledOnTouchOutside here
    // would still compile.
    UserInfoActivity_.callSuperShowWaitDialog(activity, title, content, cancelable, canceledOnTouchOutside);
  }
}
