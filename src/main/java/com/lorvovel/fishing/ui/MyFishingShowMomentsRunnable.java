package com.lorvovel.fishing.ui;

import java.util.List;

/**
 * The list is stored by reference, so changes made to it before run are seen.
 */
class MyFishingShowMomentsRunnable implements Runnable {
  final MyFishingActivity_ activity;
  final List items;
  final boolean flag;

  MyFishingShowMomentsRunnable(MyFishingActivity_ activity, List items, boolean flag) {
    this.activity = activity;
    this.items = items;
    this.flag = flag;
  }

  @Override
  public void run() {
    MyFishingActivity_.showFishingMoments(activity, items, flag);
  }
}
