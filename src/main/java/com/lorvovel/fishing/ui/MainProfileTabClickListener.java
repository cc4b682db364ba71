/*
 * Attached to secondTab in MainActivity_.onViewChanged only when that view exists. Clicks arrive
 * on the UI thread, and the view argument is ignored.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Forwards a click to showProfileTab on the activity it holds.
 */
final class MainProfileTabClickListener implements View.OnClickListener {
  private final MainActivity_ activity;

  MainProfileTabClickListener(MainActivity_ activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.showProfileTab();
  }
}
