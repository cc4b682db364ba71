/*
 * Checks that the app-wide LocationHelper takes up a GPS fix simulated through Robolectric's
 * LocationManager shadow and, with no address found, gives the unknown string as its address text.
 */
package com.lorvovel.fishing.utils;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.ui.login.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {

    @Test
    public void theAppLocatesAndFallsBackToUnknownWithoutAnAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationHelper helper = LocationHelper.getInstance();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        // The helper was started with the app; the device's geocoder finds no address here.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(fix);

        // The fix reaches the helper later, so the latitude is polled until it equals the
        // simulated 30.27.
        Wait.until(() -> helper.getLatitude() == 30.27);
        assertEquals(120.15, helper.getLongitude(), 1e-9);
        assertEquals(app.getString(R.string.unknown), helper.getAddressText(app));
    }
}
