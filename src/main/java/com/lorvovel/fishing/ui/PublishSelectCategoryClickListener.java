/*
 * Click listener that forwards every click on its view to the activity's openCategoryPicker
 * handler.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

class PublishSelectCategoryClickListener implements View.OnClickListener {
  final PublishActivity_ activity;

  PublishSelectCategoryClickListener(PublishActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.openCategoryPicker();
  }
}
