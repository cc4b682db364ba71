package com.lorvovel.fishing.ui;

/**
 * Belongs to AddCommentActivity_, not the publish screen; it forwards two texts and two flags to
 * showDialog.
 */
class AddCommentWaitDialogRunnable implements Runnable {
  final AddCommentActivity_ activity;
  final String firstText;
  final String secondText;
  final boolean firstFlag;
  final boolean secondFlag;

  AddCommentWaitDialogRunnable(AddCommentActivity_ activity, String firstText, String secondText, boolean firstFlag, boolean secondFlag) {
    this.activity = activity;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
  }

  @Override
  public void run() {
    AddCommentActivity_.showDialog(activity, firstText, secondText, firstFlag, secondFlag);
  }
}
