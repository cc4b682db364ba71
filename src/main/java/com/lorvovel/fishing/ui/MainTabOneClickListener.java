package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Forwards a click to showHomeTab on the activity it holds.
 */
final class MainTabOneClickListener implements View.OnClickListener {
  private final MainActivity_ activity;

  MainTabOneClickListener(MainActivity_ activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.showHomeTab();
  }
}
