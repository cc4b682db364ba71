package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Forwards clicks to toggleShowLocation; the clicked view is ignored.
 */
class CommonSettingsClickListener implements View.OnClickListener {
    final CommonSettingsActivity_ activity;

    CommonSettingsClickListener(CommonSettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.toggleShowLocation();
    }
}
