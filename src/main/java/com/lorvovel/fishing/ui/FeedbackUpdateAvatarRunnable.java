package com.lorvovel.fishing.ui;

import com.avos.avoscloud.AVFile;

/**
 * Keeps the image and thumbnail files together so both reach the activity in one call.
 */
class FeedbackUpdateAvatarRunnable
  implements Runnable
{
  final FeedbackActivity_ activity;
  final AVFile image;
  final AVFile thumbnail;
  
  FeedbackUpdateAvatarRunnable(FeedbackActivity_ paramFeedbackActivity_, AVFile paramAVFile1, AVFile paramAVFile2)
  {
    this.activity = paramFeedbackActivity_;
    this.image = paramAVFile1;
    this.thumbnail = paramAVFile2;
  }
  
  @Override
  public void run()
  {
    FeedbackActivity_.callSuperUpdateAvatar(this.activity, this.image, this.thumbnail);
  }
}
