/*
 * The Moment is held by reference in a final field, so showPublishSuccess receives the same
 * object, with any changes made to it before run.
 */
package com.lorvovel.fishing.ui;

import com.lorvovel.fishing.leancloud.model.Moment;

/**
 * Defers showPublishSuccess, holding the saved moment until run.
 */
class PublishSuccessRunnable implements Runnable {
  final PublishActivity_ activity;
  final Moment moment;

  PublishSuccessRunnable(PublishActivity_ activity, Moment moment) {
    this.activity = activity;
    this.moment = moment;
  }

  @Override
  public void run() {
    PublishActivity_.showPublishSuccess(activity, moment);
  }
}
