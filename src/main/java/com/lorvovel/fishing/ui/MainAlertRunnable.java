package com.lorvovel.fishing.ui;

/**
 * Holds the alert arguments so showAlert can run later; cancelable and closeOnTouch are passed
 * through unchanged.
 */
class MainAlertRunnable implements Runnable {
  private final MainActivity_ activity;

  private final String title;
  private final String content;
  private final boolean cancelable;
  private final boolean closeOnTouch;

  MainAlertRunnable(MainActivity_ activity, String title, String content, boolean cancelable,
      boolean closeOnTouch) {
    this.activity = activity;
    this.title = title;
    this.content = content;
    this.cancelable = cancelable;
    this.closeOnTouch = closeOnTouch;
  }

  @Override
  public void run() {
    activity.showAlert(title, content, cancelable, closeOnTouch);
  }
}
