/*
 * Click listener that holds a MeasureActivity_ and passes each click on its view to
 * onCloseClicked.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

final class MeasureCloseClickListener implements View.OnClickListener {
  private final MeasureActivity_ activity;

  MeasureCloseClickListener(MeasureActivity_ activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onCloseClicked();
  }
}
