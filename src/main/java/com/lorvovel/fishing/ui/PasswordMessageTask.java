package com.lorvovel.fishing.ui;

/**
 * Defers showToast with a message captured at construction.
 */
class PasswordMessageTask implements Runnable {
  final PasswordActivity_ activity;
  final String message;

  PasswordMessageTask(PasswordActivity_ activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void run() {
    PasswordActivity_.callSuperShowToast(activity, message);
  }
}
