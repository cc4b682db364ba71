/*
 * Runnable that captures every argument of a confirm dialog at construction so the dialog can be
 * shown later. When run, it passes them unchanged to the activity's static
 * callSuperShowConfirmDialog helper. Title, content, the two button labels and both button
 * callbacks stay fixed for the life of the task.
 */
package com.lorvovel.fishing.ui;

class PasswordDialogTask implements Runnable {
  final PasswordActivity_ activity;
  final String title;
  final String content;
  final String positiveText;
  final String negativeText;
  final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback;
  final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback;

  PasswordDialogTask(PasswordActivity_ activity, String title, String content, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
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
    // Arguments go through in constructor order, with positive before negative for both the labels
    // and the callbacks.
    PasswordActivity_.callSuperShowConfirmDialog(activity, title, content, positiveText, negativeText, positiveCallback, negativeCallback);
  }
}
