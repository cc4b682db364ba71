package com.lorvovel.fishing.ui;

/**
 * Defers a call to showHelperInfo on the held activity.
 */
class MainHelperRunnable implements Runnable {
  private final MainActivity_ activity;

  MainHelperRunnable(MainActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.showHelperInfo();
  }
}
