/*
 * Defers a confirm dialog on AddCommentActivity_. The constructor stores the activity, four texts
 * and two callbacks, and run forwards them to the static callSuperShowConfirmDialog. Nothing is
 * checked, so null texts or callbacks reach the dialog code as they are.
 */
package com.lorvovel.fishing.ui;

/**
 * Captures all six dialog arguments so showConfirmDialog can be called later. The two callbacks
 * are passed through unchanged, positive first, then negative, exactly as given.
 */
class AddCommentConfirmDialogRunnable
  implements Runnable
{
  final AddCommentActivity_ activity;
  final String title;
  final String content;
  final String positiveText;
  final String negativeText;
  final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback;
  final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback;
  
  AddCommentConfirmDialogRunnable(AddCommentActivity_ addCommentActivity, String title, String content, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback)
  {
    activity = addCommentActivity;
    this.title = title;
    this.content = content;
    this.positiveText = positiveText;
    this.negativeText = negativeText;
    this.positiveCallback = positiveCallback;
    this.negativeCallback = negativeCallback;
  }
  
  @Override
  public void run()
  {
    // Only this call reads the stored values; running the runnable again shows the same dialog
    // again.
    AddCommentActivity_.callSuperShowConfirmDialog(activity, title, content, positiveText, negativeText, positiveCallback, negativeCallback);
  }
}
