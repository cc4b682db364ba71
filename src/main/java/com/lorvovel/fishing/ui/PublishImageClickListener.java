/*
 * Click listener that forwards every click on the picture to the activity's previewImage handler.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

class PublishImageClickListener implements View.OnClickListener {
  final PublishActivity_ activity;

  PublishImageClickListener(PublishActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.previewImage();
  }
}
