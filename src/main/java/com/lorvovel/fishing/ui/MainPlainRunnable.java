package com.lorvovel.fishing.ui;

/**
 * Defers a call to showPlainAlert on the held activity.
 */
class MainPlainRunnable implements Runnable {
  private final MainActivity_ activity;

  MainPlainRunnable(MainActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.showPlainAlert();
  }
}
