/*
 * Runs the measure screen under Robolectric with native graphics and feeds it the marker picture
 * through the camera screen. It checks that lengths set on the view come out in centimetres, that
 * a picture without a marker brings up a tip, and what saving does with and without external
 * storage. measureFromCamera builds both screens in turn, setEnds maps picture pixels to view
 * coordinates and drives the ends with drag, and await polls until background results appear on
 * the main looper. The camera picture's path is passed in a system property, which clearCamera
 * removes after each test.
 */
package com.lorvovel.fishing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.database.RecordDao;
import com.lorvovel.fishing.database.model.Record;
import com.lorvovel.fishing.ui.widget.FreeMeasureSurfaceView;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeasureActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void clearCamera() {
        // The property is JVM-wide and outlives the test, so without clearing it a later test that
        // builds the camera screen would still see this test's path under that name.
        System.clearProperty(c.a.a.b.d_2.IMAGE_PROPERTY);
    }

    private static void idle(int ms) {
        // Runs the main looper's tasks that fall due within the next ms milliseconds of its clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Polls the main looper until the condition holds (background work included). */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of a 50 ms real sleep, for other threads, then 10 ms of looper time,
        // for what they posted. That is about 10 s of waiting before the final assertion fails the
        // test instead of returning quietly.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Takes the picture of the marker and the fish with the camera and opens the measure screen. */
    private MeasureActivity_ measureFromCamera() throws Exception {
        // The rule's temporary folder holds the picture and is removed after the test.
        File picture = MarkerPictures.write(tmp.getRoot(), "fish.png", true);
        System.setProperty(c.a.a.b.d_2.IMAGE_PROPERTY, picture.getPath());
        org.robolectric.android.controller.ActivityController<CameraActivity_> controller = Robolectric.buildActivity(CameraActivity_.class).setup();
        CameraActivity_ camera = controller.get();
        // Gives the camera screen 300 ms of looper time before the shutter button is clicked and
        // 10 ms after it, so the work each step posts has run before the next intent is read.
        idle(300);
        camera.findViewById(R.id.btnCamera).performClick();
        idle(10);
        Intent next = CameraActivityTest.nextScreen(camera);
        controller.pause();
        final MeasureActivity_ measure = Robolectric.buildActivity(MeasureActivity_.class, next).setup().get();
        // The picture is shown asynchronously, so no ends are set until the picture view has a
        // drawable.
        await(() -> ((android.widget.ImageView) measure.findViewById(R.id.pictureView)).getDrawable() != null);
        return measure;
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        // The three events share the down time t, with the move 50 ms and the up 60 ms after it. A
        // single move jumps straight to the target, and metaState 0 means no modifier keys.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** Puts the measuring ends on the fish's head and tail, as seen in the view. */
    private static FreeMeasureSurfaceView setEndsOnFish(MeasureActivity_ measure) {
        int y = MarkerPictures.FISH_Y;
        return setEnds(measure, MarkerPictures.FISH_HEAD_X, y, MarkerPictures.FISH_TAIL_X, y);
    }

    /** Puts the measuring ends on two points of the taken picture, as seen in the view. */
    private static FreeMeasureSurfaceView setEnds(MeasureActivity_ measure, int x1, int y1, int x2, int y2) {
        FreeMeasureSurfaceView view = measure.findViewById(R.id.measureView);
        Bitmap shown = ImageProcessor.getInstance().getProcessedBitmap();
        // The picture was cropped top and bottom to the screen's ratio, then scaled to 1080 wide.
        float k = ImageProcessor.TARGET_WIDTH / MarkerPictures.WIDTH;
        // shown.getHeight() / k is the cropped height in the original picture's pixels, and half
        // of what is missing was cut from the top. For example, if that height is 1180, cropTop is
        // 50 and FISH_Y 850 lands on row 800 before scaling.
        float cropTop = (MarkerPictures.HEIGHT - shown.getHeight() / k) / 2;
        // sx and sy are kept apart because the view may stretch the picture differently across and
        // down. A picture point is mapped by removing the crop, scaling by k into the shown
        // bitmap, then by sx or sy into the view.
        float sx = (float) view.getWidth() / shown.getWidth();
        float sy = (float) view.getHeight() / shown.getHeight();
        // Each drag starts a fifth of the width in from one side at mid height and ends on the
        // mapped point: the first on x1, y1 and the second on x2, y2.
        drag(view, view.getWidth() * 0.2f, view.getHeight() / 2f, x1 * k * sx, (y1 - cropTop) * k * sy);
        drag(view, view.getWidth() * 0.8f, view.getHeight() / 2f, x2 * k * sx, (y2 - cropTop) * k * sy);
        return view;
    }

    @Test
    public void fishIsMeasuredInCentimetresAgainstTheMarker() throws Exception {
        MeasureActivity_ measure = measureFromCamera();
        // The test requires ImageProcessor to hold a detection result before any length is read.
        assertNotNull(ImageProcessor.getInstance().getDetectRes());
        // Head to tail is 600 px at 30 px/cm, so 20 cm, allowed half a centimetre either way for
        // the drag and the scaling.
        assertEquals(20, setEndsOnFish(measure).getFinalMeasureLength(), 0.5);
    }

    @Test
    public void verticalLengthIsMeasuredOnThePictureNotTheStretchedView() throws Exception {
        MeasureActivity_ measure = measureFromCamera();
        // From the marker's centre straight down to the fish: 375 px at 30 px/cm.
        int x = MarkerPictures.MARKER_X;
        assertEquals(12.5, setEnds(measure, x, MarkerPictures.MARKER_Y, x, MarkerPictures.FISH_Y).getFinalMeasureLength(), 0.5);
    }

    @Test
    public void pictureWithoutMarkerGetsTheTip() throws Exception {
        File picture = MarkerPictures.write(tmp.getRoot(), "plain.png", false);
        // The plain picture's bytes and its 720 x 1280 size go straight into ImageProcessor's
        // shared instance, skipping the camera. The screen is then built with no intent.
        ImageProcessor.getInstance().setSourceBytes(Files.readAllBytes(picture.toPath()), 400, 720, 1280, false);
        Robolectric.buildActivity(MeasureActivity_.class).setup();
        // The tip arrives asynchronously, so await polls the latest toast's text until it matches.
        await(() -> RuntimeEnvironment.getApplication().getString(R.string.undetected_marker_tips_measure).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void savedMeasurementIsStoredAndOpensPublishing() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final MeasureActivity_ measure = measureFromCamera();
        // The length is read before saving so it can be compared with the one the publish intent
        // carries.
        float length = setEndsOnFish(measure).getFinalMeasureLength();
        measure.findViewById(R.id.saveButton).performClick();
        final Intent[] publish = new Intent[1];
        // The one-element array holds the intent because a lambda can only capture an effectively
        // final local. Once it is set, the left side of || stops any further lookups.
        await(() -> publish[0] != null || (publish[0] = CameraActivityTest.nextScreen(measure)) != null);
        assertEquals(PublishActivity_.class.getName(), publish[0].getComponent().getClassName());
        assertEquals(1, publish[0].getIntExtra("publishType", 0));
        // The length extra must equal the one shown on the view to within 0.001.
        assertEquals(length, publish[0].getFloatExtra("length", 0), 0.001);
        String path = publish[0].getStringExtra("path");
        assertTrue(new File(path).isFile());
        assertTrue(new File(publish[0].getStringExtra("srcPath")).isFile());
        // The orange length label is 176dp wide, its bottom 72 px above the picture's bottom.
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(path);
        float dp = measure.getResources().getDisplayMetrics().density;
        // Half of 176 dp is 88 dp, so a point 60 dp left of the middle and 10 dp above the label's
        // bottom lies inside the label. Its colour must be strong in red and weak in blue.
        int label = saved.getPixel((int) (saved.getWidth() / 2 - 60 * dp), (int) (saved.getHeight() - 72 - 10 * dp));
        assertTrue(android.graphics.Color.red(label) > 200 && android.graphics.Color.blue(label) < 80);
        boolean stored = false;
        // |= keeps the flag set once any record's image path matches the saved picture, whatever
        // order the records come in.
        for (Record record : new RecordDao().getRecords()) {
            stored |= path.equals(record.getImagePath());
        }
        assertTrue(stored);
    }

    @Test
    public void saveWithoutStorageSaysItFailed() throws Exception {
        // With storage removed, the test expects the save to end in the failure toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        final MeasureActivity_ measure = measureFromCamera();
        measure.findViewById(R.id.saveButton).performClick();
        await(() -> measure.getString(R.string.handling_picture_fail).equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open on the picture it showed.
        android.widget.ImageView shown = measure.findViewById(R.id.pictureView);
        // The bitmap on screen must not be recycled, since the screen keeps displaying it after
        // the failed save.
        assertFalse(((android.graphics.drawable.BitmapDrawable) shown.getDrawable()).getBitmap().isRecycled());
    }
}
