/*
 * Posted by MainActivity_.hideAlertDialog and run on the main looper, where it calls the base
 * method through superHideAlertDialog.
 */
package com.lorvovel.fishing.ui;

/**
 * Defers a call to superHideAlertDialog on the held activity.
 */
class MainHideAlertDialogRunnable implements Runnable {
  private final MainActivity_ activity;

  MainHideAlertDialogRunnable(MainActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.superHideAlertDialog();
  }
}
