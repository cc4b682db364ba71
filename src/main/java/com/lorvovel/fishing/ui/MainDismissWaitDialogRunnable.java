/*
 * Posted by MainActivity_.dismissWaitDialog and run on the main looper, where it calls the base
 * method through superDismissWaitDialog.
 */
package com.lorvovel.fishing.ui;

/**
 * Defers a call to superDismissWaitDialog on the held activity.
 */
class MainDismissWaitDialogRunnable implements Runnable {
  private final MainActivity_ activity;

  MainDismissWaitDialogRunnable(MainActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.superDismissWaitDialog();
  }
}
