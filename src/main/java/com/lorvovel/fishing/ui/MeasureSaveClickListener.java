/*
 * Click listener that holds a MeasureActivity_ and passes each click on its view to onSaveClicked.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

final class MeasureSaveClickListener implements View.OnClickListener {
  private final MeasureActivity_ activity;

  MeasureSaveClickListener(MeasureActivity_ activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onSaveClicked();
  }
}
