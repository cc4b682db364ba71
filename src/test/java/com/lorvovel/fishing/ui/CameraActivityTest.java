/*
 * Checks the camera screen under native graphics. look writes a picture with or without a marker
 * and puts its path in the system property named by IMAGE_PROPERTY. The tests then advance the
 * main looper with frames and read the detection result from ImageProcessor. clearCamera removes
 * the property after each test. The tests cover the first-use guide, the flash toggle, where a
 * detected marker lands in view coordinates, and when the detection is cleared. They also cover
 * the shutter, which needs a marker before it opens MeasureActivity_.
 */
package com.lorvovel.fishing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.detect.DetectRes;
import com.lorvovel.fishing.utils.AppSettings;
import com.lorvovel.fishing.utils.ImageProcessor;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {
    /**
     * Holds the pictures look writes; they are removed after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void clearCamera() {
        // Removes the property so a later test doesn't start with this test's picture.
        System.clearProperty(c.a.a.b.d_2.IMAGE_PROPERTY);
    }

    private void look(boolean marker) throws Exception {
        // The file is named "true.png" or "false.png", so changing look's argument never
        // overwrites the picture in use.
        File picture = MarkerPictures.write(tmp.getRoot(), marker + ".png", marker);
        System.setProperty(c.a.a.b.d_2.IMAGE_PROPERTY, picture.getPath());
    }

    private static void frames(int ms) {
        // Advances only the main looper's clock, by the given milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The current page is the child whose left edge sits at currentItem times the pager
            // width. For example, item 2 on a 480 px pager starts at 960; the method gives null if
            // the pages are not laid out.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** The next started screen, past the permission request. */
    static Intent nextScreen(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Intents with no component, such as the permission request, are skipped.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void guideShowsOnFirstUseAndStepsToFinish() {
        // Forces the guide to show even if an earlier test already finished it.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setShowInstruction(true);
        CameraActivity_ activity = Robolectric.buildActivity(CameraActivity_.class).setup().get();
        frames(10);
        View guide = activity.findViewById(R.id.layoutInstruction);
        assertEquals(View.VISIBLE, guide.getVisibility());
        ViewPager pager = activity.findViewById(R.id.instructionViewPager);
        // Three Next presses step through the three pages; the last press hides the guide.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pager.getCurrentItem());
            currentPage(pager).findViewById(R.id.btnNext).performClick();
            frames(10);
        }
        assertEquals(View.GONE, guide.getVisibility());

        // A second launch doesn't show the guide, so finishing it cleared the setting.
        CameraActivity_ again = Robolectric.buildActivity(CameraActivity_.class).setup().get();
        frames(10);
        assertEquals(View.GONE, again.findViewById(R.id.layoutInstruction).getVisibility());
    }

    @Test
    public void flashToggleSetsTorch() {
        CameraActivity_ activity = Robolectric.buildActivity(CameraActivity_.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.btnFlashMode)).setChecked(true);
        assertEquals("flash_torch", activity.cameraController.getFlashMode());
        ((CheckBox) activity.findViewById(R.id.btnFlashMode)).setChecked(false);
        assertEquals("flash_off", activity.cameraController.getFlashMode());
    }

    @Test
    public void markerInPreviewIsFoundWhereItShowsAndClearedAfterHalfASecond() throws Exception {
        look(true);
        CameraActivity_ activity = Robolectric.buildActivity(CameraActivity_.class).setup().get();
        frames(300);
        DetectRes res = ImageProcessor.getInstance().getDetectRes();
        assertNotNull(res);
        // The preview fills the view: the picture is scaled to cover it and centred.
        View view = activity.findViewById(R.id.cameraView);
        // The larger ratio makes the picture cover the whole view, and the overflow is cut equally
        // on both sides. For example, if the view is twice the picture's width and 1.5 times its
        // height, the scale is 2. The height then overflows, and the marker's offset from the
        // picture centre is doubled around the view centre.
        float scale = Math.max((float) view.getWidth() / MarkerPictures.WIDTH, (float) view.getHeight() / MarkerPictures.HEIGHT);
        float x = view.getWidth() / 2f + (MarkerPictures.MARKER_X - MarkerPictures.WIDTH / 2f) * scale;
        float y = view.getHeight() / 2f + (MarkerPictures.MARKER_Y - MarkerPictures.HEIGHT / 2f) * scale;
        assertEquals(x, res.getCenterX(), 3);
        assertEquals(y, res.getCenterY(), 3);
        // The perimeter is four marker sides, each scaled into view pixels.
        assertEquals(4 * MarkerPictures.MARKER_SIDE * scale, res.getArclen(), 8);

        look(false);
        frames(200);
        // 200 ms after the marker is gone, the last result is still held.
        assertNotNull(ImageProcessor.getInstance().getDetectRes());
        // The half-second limit is crossed with a real 600 ms sleep, not with looper time alone.
        Thread.sleep(600);
        frames(200);
        assertNull(ImageProcessor.getInstance().getDetectRes());
    }

    @Test
    public void shutterWantsAMarkerThenOpensMeasure() throws Exception {
        look(false);
        CameraActivity_ activity = Robolectric.buildActivity(CameraActivity_.class).setup().get();
        frames(300);
        activity.findViewById(R.id.btnCamera).performClick();
        frames(10);
        assertEquals(activity.getString(R.string.no_reference), ShadowToast.getTextOfLatestToast());
        // Without a marker, the shutter shows a toast and starts no screen.
        assertNull(nextScreen(activity));

        look(true);
        frames(300);
        activity.findViewById(R.id.btnCamera).performClick();
        frames(10);
        Intent next = nextScreen(activity);
        assertEquals(MeasureActivity_.class.getName(), next.getComponent().getClassName());
        // The default is true, so a missing extra would fail this check.
        assertFalse(next.getBooleanExtra("rotate", true));
    }
}
