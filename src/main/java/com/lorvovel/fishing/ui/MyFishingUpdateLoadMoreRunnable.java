/*
 * Holds the activity and a raw List in final fields; run hands both to the static
 * updateFishingLoadMore, so the list's contents at run time are what it receives.
 */
package com.lorvovel.fishing.ui;

import java.util.List;

/**
 * Defers updateFishingLoadMore; the list is held by reference, not copied.
 */
class MyFishingUpdateLoadMoreRunnable implements Runnable {
  final MyFishingActivity_ activity;
  final List items;

  MyFishingUpdateLoadMoreRunnable(MyFishingActivity_ activity, List items) {
    this.activity = activity;
    this.items = items;
  }

  @Override
  public void run() {
    MyFishingActivity_.updateFishingLoadMore(activity, items);
  }
}
