/*
 * Created by MainActivity_.showWaitDialog and posted to the main looper, then run against the base
 * implementation.
 */
package com.lorvovel.fishing.ui;

/**
 * Holds the wait dialog arguments so superShowWaitDialog can run later; cancelable and closeOnTouch are passed
 * through unchanged.
 */
class MainShowWaitDialogRunnable implements Runnable {
  private final MainActivity_ activity;

  private final String title;
  private final String content;
  private final boolean cancelable;
  /**
   * Receives canceledOnTouchOutside from showWaitDialog. It must stay after cancelable; both flags
   * are boolean, so a swap would compile.
   */
  private final boolean closeOnTouch;

  MainShowWaitDialogRunnable(MainActivity_ activity, String title, String content, boolean cancelable,
      boolean closeOnTouch) {
    this.activity = activity;
    this.title = title;
    this.content = content;
    this.cancelable = cancelable;
    this.closeOnTouch = closeOnTouch;
  }

  @Override
  public void run() {
    activity.superShowWaitDialog(title, content, cancelable, closeOnTouch);
  }
}
