/*
 * Because the flag is copied into a final field, a later change in the caller's state does not
 * alter what run passes to setFishingLoadMore.
 */
package com.lorvovel.fishing.ui;

/**
 * Defers setFishingLoadMore with the enabled value fixed at construction.
 */
class MyFishingLoadMoreEnabledRunnable implements Runnable {
  final MyFishingActivity_ activity;
  final boolean enabled;

  MyFishingLoadMoreEnabledRunnable(MyFishingActivity_ activity, boolean enabled) {
    this.activity = activity;
    this.enabled = enabled;
  }

  @Override
  public void run() {
    MyFishingActivity_.setFishingLoadMore(activity, enabled);
  }
}
