/*
 * Defers PublishActivity_.showConfirmDialog: the constructor stores the activity, four strings and
 * two MaterialDialog.SingleButtonCallback instances in final fields, and run forwards all seven
 * unchanged.
 */
package com.lorvovel.fishing.ui;

/**
 * Captures four texts and two callbacks for showConfirmDialog and passes them in constructor
 * order. The callbacks are held by reference until run.
 */
class PublishConfirmDialogRunnable implements Runnable {
  final PublishActivity_ activity;
  final String firstText;
  final String secondText;
  final String thirdText;
  final String fourthText;
  /**
   * The two callbacks share a type, so their order, like that of the four strings, is fixed only
   * by position.
   */
  final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback firstCallback;
  final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback secondCallback;

  PublishConfirmDialogRunnable(PublishActivity_ activity, String firstText, String secondText, String thirdText, String fourthText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback firstCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback secondCallback) {
    this.activity = activity;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.firstCallback = firstCallback;
    this.secondCallback = secondCallback;
  }

  @Override
  public void run() {
    // Each run makes a new call with the same callback objects, so any state kept inside them is
    // shared across runs.
    PublishActivity_.showConfirmDialog(activity, firstText, secondText, thirdText, fourthText, firstCallback, secondCallback);
  }
}
