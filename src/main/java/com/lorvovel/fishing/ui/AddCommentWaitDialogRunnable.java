/*
 * Fixes the wait dialog's title, message, cancelable flag and cancel-on-outside-touch flag at
 * construction. run passes them in that order to callSuperShowWaitDialog, so the dialog uses these
 * values even if the caller's have changed since.
 */
package com.lorvovel.fishing.ui;

/**
 * Belongs to AddCommentActivity_, not the publish screen; it forwards two texts and two flags to
 * showDialog.
 */
class AddCommentWaitDialogRunnable implements Runnable {
  final AddCommentActivity_ activity;
  final String title;
  final String message;
  final boolean cancelable;
  final boolean canceledOnTouchOutside;

  AddCommentWaitDialogRunnable(AddCommentActivity_ activity, String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
    this.activity = activity;
    this.title = title;
    this.message = message;
    this.cancelable = cancelable;
    this.canceledOnTouchOutside = canceledOnTouchOutside;
  }

  @Override
  public void run() {
    AddCommentActivity_.callSuperShowWaitDialog(activity, title, message, cancelable, canceledOnTouchOutside);
  }
}
