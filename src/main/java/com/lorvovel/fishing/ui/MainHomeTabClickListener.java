/*
 * Attached to firstTab in MainActivity_.onViewChanged only when that view exists. The clicked view
 * argument is ignored.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Forwards a click to showHomeTab on the activity it holds.
 */
final class MainHomeTabClickListener implements View.OnClickListener {
  private final MainActivity_ activity;

  MainHomeTabClickListener(MainActivity_ activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.showHomeTab();
  }
}
