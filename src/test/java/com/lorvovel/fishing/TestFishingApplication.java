/*
 * Test application that puts SoLoader into test mode before the app's own startup.
 */
package com.lorvovel.fishing;

import com.facebook.soloader.SoLoader;

/** Robolectric uses this in place of FishingApplication: Fresco's native loader runs in test mode. */
public class TestFishingApplication extends FishingApplication {
    @Override
    public void onCreate() {
        // Must come before super.onCreate, which runs the app's startup.
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
