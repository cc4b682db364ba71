/*
 * Created by MainActivity_.showAlertDialog and posted to the main looper. The strings keep the
 * override's order, title, content and text, stored here as title, message and buttonText.
 */
package com.lorvovel.fishing.ui;

/**
 * Holds title, message and button text so superShowAlertDialog can be called later from run.
 */
class MainShowAlertDialogRunnable implements Runnable {
  private final MainActivity_ activity;

  private final String title;
  private final String message;
  private final String buttonText;

  MainShowAlertDialogRunnable(MainActivity_ activity, String title, String message, String buttonText) {
    this.activity = activity;
    this.title = title;
    this.message = message;
    this.buttonText = buttonText;
  }

  @Override
  public void run() {
    activity.superShowAlertDialog(title, message, buttonText);
  }
}
