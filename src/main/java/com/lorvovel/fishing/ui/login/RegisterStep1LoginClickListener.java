/*
 * Forwards each click to the activity's goToLogin, which opens the login screen and closes step 1,
 * ignoring the clicked view.
 */
package com.lorvovel.fishing.ui.login;

import android.view.View;

class RegisterStep1LoginClickListener
  implements View.OnClickListener
{
  final RegisterStep1Activity_ activity;
  
  RegisterStep1LoginClickListener(RegisterStep1Activity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.goToLogin();
  }
}
