package com.lorvovel.fishing.ui;

/**
 * Carries a message so showMessage can be called later from run.
 */
class MainMessageRunnable implements Runnable {
  private final MainActivity_ activity;

  private final String message;

  MainMessageRunnable(MainActivity_ activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void run() {
    activity.showMessage(message);
  }
}
