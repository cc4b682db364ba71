package com.lorvovel.fishing.ui;

/**
 * Captures dialog title, content, two button texts and two callbacks when built.
 */
class FeedbackShowConfirmDialogRunnable
  implements Runnable
{
  final FeedbackActivity_ activity;
  final String title;
  final String content;
  final String positiveText;
  final String negativeText;
  final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback;
  final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback;
  
  FeedbackShowConfirmDialogRunnable(FeedbackActivity_ paramFeedbackActivity_, String paramString1, String paramString2, String paramString3, String paramString4, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback paramj1, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback paramj2)
  {
    this.activity = paramFeedbackActivity_;
    this.title = paramString1;
    this.content = paramString2;
    this.positiveText = paramString3;
    this.negativeText = paramString4;
    this.positiveCallback = paramj1;
    this.negativeCallback = paramj2;
  }
  
  @Override
  public void run()
  {
    // Arguments reach the activity in constructor order; none of them is checked or changed here.
    FeedbackActivity_.callSuperShowConfirmDialog(this.activity, this.title, this.content, this.positiveText, this.negativeText, this.positiveCallback, this.negativeCallback);
  }
}
