/*
 * Checks that ImageBrowserActivity_.launch starts the browser screen from a caller activity, that
 * the screen sets up its photo view for the given URL, and that a single tap closes it.
 */
package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.lorvovel.fishing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.relex.photodraweeview.PhotoDraweeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageBrowserActivityTest {

    @Test
    public void showsTheImageAndATapCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // launch only starts the activity from the caller, so the test takes the started intent
        // and builds the browser screen from it.
        ImageBrowserActivity_.launch(caller, "file:///sdcard/fish.jpg");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(ImageBrowserActivity_.class.getName(), intent.getComponent().getClassName());

        ImageBrowserActivity_ activity = Robolectric.buildActivity(ImageBrowserActivity_.class, intent).setup().get();
        // Idling the main looper lets the photo view receive its controller before the check.
        shadowOf(Looper.getMainLooper()).idle();
        PhotoDraweeView photo = activity.findViewById(R.id.photoView);
        assertNotNull(photo.getController());

        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart, sharing one down time, form a single tap
        // rather than a drag or long press.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(activity.isFinishing());
    }
}
