/*
 * Click listener that forwards every click on its view to the activity's openChangePhone handler.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

class PasswordChangePhoneClickListener implements View.OnClickListener {
  final PasswordActivity_ activity;

  PasswordChangePhoneClickListener(PasswordActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.openChangePhone();
  }
}
