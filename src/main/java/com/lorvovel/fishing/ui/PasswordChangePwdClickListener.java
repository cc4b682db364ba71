/*
 * Click listener that forwards every click on its view to the activity's openChangePassword
 * handler.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

class PasswordChangePwdClickListener implements View.OnClickListener {
  final PasswordActivity_ activity;

  PasswordChangePwdClickListener(PasswordActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.openChangePassword();
  }
}
