/*
 * Delivers two avatar files in one call: run passes the activity, senderAvatar and receiverAvatar,
 * in that order, to the static FeedbackActivity_.callSuperUpdateAvatar.
 */
package com.lorvovel.fishing.ui;

import com.avos.avoscloud.AVFile;

/**
 * Keeps the sender and receiver avatar files together so both reach the activity in one call.
 */
class FeedbackUpdateAvatarRunnable
  implements Runnable
{
  final FeedbackActivity_ activity;
  final AVFile senderAvatar;
  final AVFile receiverAvatar;
  
  FeedbackUpdateAvatarRunnable(FeedbackActivity_ feedbackActivity, AVFile senderAvatar, AVFile receiverAvatar)
  {
    this.activity = feedbackActivity;
    this.senderAvatar = senderAvatar;
    // Neither file is checked here, so a null value is handed on as it is.
    this.receiverAvatar = receiverAvatar;
  }
  
  @Override
  public void run()
  {
    FeedbackActivity_.callSuperUpdateAvatar(this.activity, this.senderAvatar, this.receiverAvatar);
  }
}
