package com.lorvovel.fishing.ui;

/**
 * Runnable wrapping reloadPassword; it holds nothing but the activity.
 */
class PasswordReloadTask implements Runnable {
  final PasswordActivity_ activity;

  PasswordReloadTask(PasswordActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    PasswordActivity_.reloadPassword(activity);
  }
}
