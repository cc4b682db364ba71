/*
 * Created by MainActivity_.showConfirmDialog and posted to the main looper, then run there against
 * the base implementation.
 */
package com.lorvovel.fishing.ui;

/**
 * Captures the confirm dialog's texts and both callbacks so superShowConfirmDialog can run later; the
 * callbacks are passed through exactly as given, with no wrapping or null checks.
 */
class MainShowConfirmDialogRunnable implements Runnable {
  private final MainActivity_ activity;

  private final String title;
  private final String content;
  private final String positiveText;
  private final String negativeText;
  /**
   * Receives onPositive from showConfirmDialog. It is stored by reference, so anything it captures
   * stays reachable until run.
   */
  private final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback;
  /**
   * Receives onNegative. Swapping the two callbacks would still compile, since both have the same
   * type.
   */
  private final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback;

  MainShowConfirmDialogRunnable(MainActivity_ activity, String title,
      String content, String positiveText, String negativeText,
      com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback,
      com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
    this.activity = activity;
    this.title = title;
    this.content = content;
    this.positiveText = positiveText;
    this.negativeText = negativeText;
    this.positiveCallback = positiveCallback;
    this.negativeCallback = negativeCallback;
  }

  @Override
  public void run() {
    // Calls superShowConfirmDialog, not the override, which would only post another runnable.
    activity.superShowConfirmDialog(title, content, positiveText, negativeText, positiveCallback, negativeCallback);
  }
}
