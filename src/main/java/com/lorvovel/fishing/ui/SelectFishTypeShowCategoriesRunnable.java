/*
 * Defers the static callSuperShowCategories: a raw List and a raw Map sit in final fields and are
 * passed unchanged, so their element types are not checked at compile time.
 */
package com.lorvovel.fishing.ui;

import java.util.List;
import java.util.Map;

/**
 * Defers showCategories with the method list and category map, both held by reference.
 */
class SelectFishTypeShowCategoriesRunnable implements Runnable {
  final SelectFishTypeActivity_ activity;
  final List items;
  final Map categoryMap;

  SelectFishTypeShowCategoriesRunnable(SelectFishTypeActivity_ activity, List items, Map categoryMap) {
    this.activity = activity;
    this.items = items;
    this.categoryMap = categoryMap;
  }

  @Override
  public void run() {
    SelectFishTypeActivity_.callSuperShowCategories(activity, items, categoryMap);
  }
}
