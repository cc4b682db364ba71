package com.lorvovel.fishing.ui;

/**
 * Defers setFishingLoadMore with a flag value fixed at construction.
 */
class MyFishingLoadMoreEnabledRunnable implements Runnable {
  final MyFishingActivity_ activity;
  final boolean flag;

  MyFishingLoadMoreEnabledRunnable(MyFishingActivity_ activity, boolean flag) {
    this.activity = activity;
    this.flag = flag;
  }

  @Override
  public void run() {
    MyFishingActivity_.setFishingLoadMore(activity, flag);
  }
}
