/*
 * Forwards each click to the activity's onNextClicked, which validates the typed phone number
 * before checking it, ignoring the clicked view.
 */
package com.lorvovel.fishing.ui.login;

import android.view.View;

class RegisterStep1NextClickListener
  implements View.OnClickListener
{
  final RegisterStep1Activity_ activity;
  
  RegisterStep1NextClickListener(RegisterStep1Activity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.onNextClicked();
  }
}
