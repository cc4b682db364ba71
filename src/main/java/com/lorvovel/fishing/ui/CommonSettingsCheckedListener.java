package com.lorvovel.fishing.ui;

import android.widget.CompoundButton;

import com.lorvovel.fishing.utils.AppSettings;

/**
 * Persists every checked change as the show-location setting, including changes made by
 * toggleShowLocation.
 */
class CommonSettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CommonSettingsActivity activity;

    CommonSettingsCheckedListener(CommonSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AppSettings.getInstance(this.activity).setShowLocation(isChecked);
    }
}
