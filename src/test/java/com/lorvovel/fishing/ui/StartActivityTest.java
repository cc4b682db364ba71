/*
 * Checks the splash screen's timed hand-off. On a first start it opens the guide about two seconds
 * in, only once, and clears the first-start flag, while a later start goes to the main screen. It
 * also waits for the fish category cache that start-up fills in the background.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.os.Looper;

import com.lorvovel.fishing.utils.AppSettings;
import com.lorvovel.fishing.utils.FishCategoryCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private static Intent startAndWait(StartActivity_ activity, long millis) {
        // Advances the main looper's clock by millis, running any delayed posts due in that span,
        // and returns what was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstStartOpensTheGuideOnceThenTheMainScreen() throws Exception {
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        settings.setFirstStart(true);

        StartActivity_ first = Robolectric.buildActivity(StartActivity_.class).setup().get();
        // Nothing by 1900 ms but the guide by 2100 ms puts the delay between the two.
        assertNull(startAndWait(first, 1900));
        Intent guide = startAndWait(first, 200);
        assertEquals(GuideActivity_.class.getName(), guide.getComponent().getClassName());
        assertTrue(first.isFinishing());
        assertFalse(settings.isFirstStart());
        // The screen opens once: the delayed runnable does not post itself again.
        assertNull(startAndWait(first, 5000));

        // The background start-up loads the fish categories.
        for (int i = 0; i < 100 && FishCategoryCache.getInstance().getCategoryMap() == null; i++) {
            // Up to 100 rounds of 50 ms, since the load does not run on the main looper.
            Thread.sleep(50);
        }
        assertNotNull(FishCategoryCache.getInstance().getCategoryMap());
        assertFalse(FishCategoryCache.getInstance().getCategoryMap().isEmpty());

        StartActivity_ second = Robolectric.buildActivity(StartActivity_.class).setup().get();
        // The flag is now false, so this start leads to the main screen within two seconds.
        Intent main = startAndWait(second, 2000);
        assertEquals(MainActivity_.class.getName(), main.getComponent().getClassName());
        assertTrue(second.isFinishing());
    }
}
