/*
 * Drives the common-settings screen under Robolectric and checks that the location row, its switch
 * and the stored AppSettings flag stay in step in both directions. A click on the row must turn
 * the stored flag off, and setting the switch itself must write the flag back on.
 */
package com.lorvovel.fishing.ui;

import android.support.v7.widget.SwitchCompat;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.utils.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommonSettingsActivityTest {

    @Test
    public void locationRowTogglesAndStoresTheSetting() {
        CommonSettingsActivity_ activity = Robolectric.buildActivity(CommonSettingsActivity_.class).setup().get();
        AppSettings settings = AppSettings.getInstance(activity);
        SwitchCompat switchLocation = activity.findViewById(R.id.switchLocation);
        // The switch starts checked, so a freshly built settings store must report location as
        // shown.
        assertTrue(switchLocation.isChecked());

        // Clicking the row, not the switch, must flip the switch and also update the stored
        // setting.
        activity.findViewById(R.id.layoutLocation).performClick();
        assertFalse(switchLocation.isChecked());
        assertFalse(settings.isShowLocation());

        // Setting the switch directly has to write through to AppSettings too, not only a click on
        // the row.
        switchLocation.setChecked(true);
        assertTrue(settings.isShowLocation());
    }
}
