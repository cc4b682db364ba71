/*
 * Keeps the message in a final field and, when run, passes it with the activity to the static
 * CameraActivity_.callSuperShowToast.
 */
package com.lorvovel.fishing.ui;

/**
 * Runs the activity's own showToast on the main thread.
 */
class CameraToastRunnable implements Runnable {
  private final CameraActivity_ activity;
  private final String message;

  CameraToastRunnable(CameraActivity_ activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void run() {
    CameraActivity_.callSuperShowToast(activity, message);
  }
}
