/*
 * Stores the activity and a FishCategory in final fields; run passes that same FishCategory object
 * to the static showCategory, so changes made to it before run are seen.
 */
package com.lorvovel.fishing.ui;

import com.lorvovel.fishing.leancloud.model.FishCategory;

/**
 * Defers showCategory; a null category is passed through unchanged.
 */
class PublishShowCategoryRunnable implements Runnable {
  final PublishActivity_ activity;
  final FishCategory category;

  PublishShowCategoryRunnable(PublishActivity_ activity, FishCategory category) {
    this.activity = activity;
    this.category = category;
  }

  @Override
  public void run() {
    PublishActivity_.showCategory(activity, category);
  }
}
