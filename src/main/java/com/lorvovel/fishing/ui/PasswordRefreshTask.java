package com.lorvovel.fishing.ui;

/**
 * Runnable wrapping refreshPassword so it can be posted for later.
 */
class PasswordRefreshTask implements Runnable {
  final PasswordActivity_ activity;

  PasswordRefreshTask(PasswordActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    PasswordActivity_.refreshPassword(activity);
  }
}
