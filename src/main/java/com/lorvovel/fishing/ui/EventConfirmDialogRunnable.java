/*
 * Lets a confirm dialog be prepared now and shown later: run passes the activity, the four texts
 * and both callbacks to the static EventActivity_.callSuperShowConfirmDialog.
 */
package com.lorvovel.fishing.ui;

/**
 * Captures dialog title, content, two button texts and two callbacks when built.
 */
class EventConfirmDialogRunnable
  implements Runnable
{
  /**
   * Strong reference held for the runnable's lifetime, and run always targets this one activity.
   */
  final EventActivity_ activity;
  final String title;
  final String content;
  final String positiveText;
  final String negativeText;
  final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback;
  final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback;
  
  EventConfirmDialogRunnable(EventActivity_ eventActivity, String title, String content, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback paramj1, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback paramj2)
  {
    this.activity = eventActivity;
    this.title = title;
    this.content = content;
    this.positiveText = positiveText;
    this.negativeText = negativeText;
    // paramj1 becomes positiveCallback and paramj2 becomes negativeCallback, so callers must pass
    // the positive callback first or the buttons trigger each other's actions.
    this.positiveCallback = paramj1;
    this.negativeCallback = paramj2;
  }
  
  @Override
  public void run()
  {
    // Arguments reach the activity in constructor order; none of them is checked or changed here.
    EventActivity_.callSuperShowConfirmDialog(this.activity, this.title, this.content, this.positiveText, this.negativeText, this.positiveCallback, this.negativeCallback);
  }
}
