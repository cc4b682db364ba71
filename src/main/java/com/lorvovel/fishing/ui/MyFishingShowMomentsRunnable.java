/*
 * Defers showFishingMoments with a list and a clear flag; the flag is a primitive copy, while the
 * list is a raw List, so its element type is not checked here.
 */
package com.lorvovel.fishing.ui;

import java.util.List;

/**
 * The list is stored by reference, so changes made to it before run are seen.
 */
class MyFishingShowMomentsRunnable implements Runnable {
  final MyFishingActivity_ activity;
  final List items;
  final boolean clear;

  MyFishingShowMomentsRunnable(MyFishingActivity_ activity, List items, boolean clear) {
    this.activity = activity;
    this.items = items;
    this.clear = clear;
  }

  @Override
  public void run() {
    MyFishingActivity_.showFishingMoments(activity, items, clear);
  }
}
