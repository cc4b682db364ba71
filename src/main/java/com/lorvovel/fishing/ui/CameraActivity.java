/*
 * Camera screen that draws the latest reference-marker detection over the preview and hands a
 * captured or picked photo to MeasureActivity_. The FrameDetector and the preview container are
 * passed to the camera controller. Detection results and captured pictures arrive as TypedValue
 * events on the EventBus, which is registered in onCreate and dropped in onDestroy. onEvent routes
 * them either to onDetectResult or to ImageProcessor followed by openMeasure. The ImageProcessor
 * singleton is the shared state: it holds the last detection, which onMeasureClicked requires, and
 * the source image. The static instance field points at the live activity between onCreate and
 * onDestroy.
 */
package com.lorvovel.fishing.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.detect.DetectRes;
import com.lorvovel.fishing.model.DetectionResult;
import com.lorvovel.fishing.model.ImageData;
import com.lorvovel.fishing.model.TypedValue;
import com.lorvovel.fishing.ui.widget.DetectMarkerView;
import com.lorvovel.fishing.utils.AppConstants;
import com.lorvovel.fishing.utils.AppSettings;
import com.lorvovel.fishing.utils.DisplayUtils;
import com.lorvovel.fishing.utils.ImageProcessor;
import com.lorvovel.fishing.utils.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * 测量照片Activity
 */
@org.androidannotations.annotations.EActivity(R.layout.activity_camera)
@org.androidannotations.annotations.OptionsMenu(R.menu.menu_camera)
public class CameraActivity extends android.support.v7.app.AppCompatActivity implements Runnable {

    private static final String TAG = "CameraActivity";

    @org.androidannotations.annotations.ViewById
    Toolbar toolbar;

    @org.androidannotations.annotations.ViewById
    FrameLayout cameraView;

    @org.androidannotations.annotations.ViewById
    ImageView btnCamera;

    @org.androidannotations.annotations.ViewById
    ImageView btnManuel;

    @org.androidannotations.annotations.ViewById
    CheckBox btnFlashMode;

    @org.androidannotations.annotations.ViewById
    public DetectMarkerView detectMarkerView;

    @org.androidannotations.annotations.ViewById
    FrameLayout layoutInstruction;

    @org.androidannotations.annotations.ViewById
    ViewPager instructionViewPager;

    @org.androidannotations.annotations.ViewById
    FixedIndicatorView instructionIndicator;

    @org.androidannotations.annotations.ViewById
    LinearLayout navigationBar;

    // common
    com.shizhefei.view.indicator.IndicatorViewPager indicatorController;
    /**
     * Wall-clock time in ms of the last non-null detection. onDetectResult compares it with
     * detectIntervalMs to decide when a miss clears the marker.
     */
    private long lastDetectTime;

    // camera
    public static CameraActivity instance = null;
    private boolean pending = false;
    /**
     * True between onResume and onPause: it is set on resume and cleared on pause.
     */
    private boolean resumed = true;
    /**
     * Created in onCreate, before the layout exists, so it is ready when setupViews passes it to
     * the camera controller.
     */
    private com.lorvovel.fishing.FrameDetector detector = null;
    /**
     * Built in setupViews and set to null in onDestroy. onMeasureClicked checks it for null, while
     * onPause and onResume assume setupViews has already run.
     */
    public c.a.a.b.d_2 cameraController = null;
    /**
     * Grace period in ms. A frame with no marker clears the overlay only once the last hit is
     * older than this, so isolated missed frames leave the last marker on screen.
     */
    private int detectIntervalMs = 500;
    private int missLimit = 10;
    /**
     * Must match the request code used to launch the photo picker, since onActivityResult only
     * accepts this value.
     */
    private static final int PICK_PHOTO_REQUEST_CODE = 100;

    // common handlers
    private com.shizhefei.view.indicator.IndicatorViewPager.IndicatorPagerAdapter guidePagerAdapter = new CameraGuideAdapter(this);
    /**
     * Bound to the main looper, so the runnables posted from run() execute on the UI thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    public CameraActivity() {
        Log.i(TAG, "Init");
    }

    /**
     * Requests the runtime permissions through PermissionHelper. onCreate calls it on every
     * creation.
     */
    @TargetApi(23)
    private void checkPermissions() {
        PermissionHelper permissionHelper = new PermissionHelper();
        permissionHelper.requestAllPermissions(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "called onCreate");
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// keep screen on

        checkPermissions();
        // Must come before setupViews, which hands this detector to the camera controller. The
        // layout, and with it setupViews, is set only after this method returns.
        this.detector = new com.lorvovel.fishing.FrameDetector();
        instance = CameraActivity.this;
        // Registering makes onEvent receive TypedValue posts. onDestroy undoes it, so the bus
        // stops holding this activity.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    /**
     * 初始化视图
     */
    @org.androidannotations.annotations.AfterViews
    public void setupViews() {
        // Runs only after the views are bound, so cameraView is non-null here.
        this.cameraController = new c.a.a.b.d_2(this.detector, null, this.cameraView);
        this.cameraController.a(true);
        this.cameraController.b(true);
        // CameraFlashListener handles flash toggling. onResume resets the box to unchecked.
        btnFlashMode.setOnCheckedChangeListener(new CameraFlashListener(this));
        indicatorController = new com.shizhefei.view.indicator.IndicatorViewPager(instructionIndicator, instructionViewPager);
        indicatorController.setAdapter(guidePagerAdapter);
        // The instruction overlay appears automatically only once. The setting is cleared before
        // the overlay is shown, so later launches skip it unless showInstructionPanel is used.
        if (AppSettings.getInstance(this).isShowInstruction()) {
            AppSettings.getInstance(this).setShowInstruction(false);
            setInstructionVisible(true);
        }
        //add bottom margin for navigationbar
        applyNavigationBarMargin();
    }

    /**
     * Raises the bottom controls by the system navigation bar height. The cast assumes the bar's
     * parent supplies margin layout params.
     */
    private void applyNavigationBarMargin() {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) navigationBar.getLayoutParams();
        lp.bottomMargin = DisplayUtils.getNavigationBarHeight(this);
        navigationBar.setLayoutParams(lp);
    }

    @org.androidannotations.annotations.Click
    public void close() {
        finish();
    }

    @org.androidannotations.annotations.UiThread
    public void setInstructionVisible(boolean visible) {
        // Every open or close rewinds the pager to page 0 without animation, so the guide always
        // restarts at its first page.
        indicatorController.setCurrentItem(0, false);
        if (visible) {
            layoutInstruction.setVisibility(View.VISIBLE);
        } else {
            layoutInstruction.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.cameraController.ag();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag that onMeasureClicked sets, so it is false again whenever this screen
        // returns to the foreground.
        AppConstants.DEBUG_FLAG = false;
        this.resumed = true;
        // Flash always restarts off: the checkbox is unchecked and the controller gets
        // "flash_off", so the control and the camera agree.
        btnFlashMode.setChecked(false);
        this.cameraController.setFlashMode("flash_off");
        this.cameraController.af();
        // Drops any marker left from before the pause, so a stale detection is not drawn over the
        // new preview.
        if (detectMarkerView != null) {
            detectMarkerView.clearDetectResult();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        cameraController = null;
        // With the static reference cleared, code reading instance sees that no camera screen is
        // alive.
        instance = null;
    }

    @Override
    public void onBackPressed() {
        // Back first closes the instruction overlay if it is showing. Only a press with the
        // overlay hidden leaves the activity.
        if (layoutInstruction != null) {
            if (layoutInstruction.getVisibility() == View.VISIBLE) {
                setInstructionVisible(false);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }

    @org.androidannotations.annotations.Click
    public void onMeasureClicked() {
        // Measuring needs a reference marker. ImageProcessor holds the last detection, which
        // onDetectResult clears after a miss longer than detectIntervalMs, so with no marker in
        // view only a toast appears.
        if (ImageProcessor.getInstance().getDetectRes() == null) {
            showToast(getString(R.string.no_reference));
        } else if (this.cameraController != null) {
            AppConstants.DEBUG_FLAG = true;
            this.cameraController.p();
        }
    }

    @org.androidannotations.annotations.Click
    public void showInstructionPanel() {
        setInstructionVisible(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the photo-picker request with RESULT_OK is handled. Cancels and other request codes
        // are ignored.
        if (resultCode == RESULT_OK && requestCode == PICK_PHOTO_REQUEST_CODE) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // Exactly one selected path is used. An empty list or several paths do nothing.
            if (photos.size() == 1) {
                String file = photos.get(0);
                // An empty path, or a file that no longer exists, shows an error toast instead of
                // opening the measure screen.
                if (TextUtils.isEmpty(file) || !new File(file).exists()) {
                    showToast("\u7167\u7247\u65e0\u6cd5\u8bfb\u53d6\uff0c\u8bf7\u4f7f\u91cd\u65b0\u9009\u62e9\uff01");
                } else {
                    ImageProcessor.getInstance().setSourcePath(file, detectMarkerView.getHeight());
                    // A picked photo always opens with the rotate flag false.
                    openMeasure(false);
                }
            }
        }
    }

    /**
     * Updates the overlay and the stored reference from one detector result. A hit always replaces
     * both and stamps lastDetectTime. A miss clears them only after more than detectIntervalMs:
     * with a hit at t=1000 ms, a miss at 1300 (gap 300) keeps the marker, while a miss at 1600
     * (gap 600) clears it. setTouchPoint receives the frame size in both cases.
     */
    public void onDetectResult(DetectRes markerResult, int frameWidth, int frameHeight) {
        if (markerResult == null) {
            if (new Date().getTime() - lastDetectTime > detectIntervalMs) {
                // -1 takes the place of the frame width when there is no result.
                detectMarkerView.setDetectResult(null, -1);
                ImageProcessor.getInstance().setDetectRes(null);
            }
        } else {
            lastDetectTime = new Date().getTime();
            detectMarkerView.setDetectResult(markerResult, frameWidth);
            ImageProcessor.getInstance().setDetectRes(markerResult);
        }
        detectMarkerView.setTouchPoint(frameWidth, frameHeight);
    }

    /**
     * EventBus handler for TypedValue posts. Null events and unknown types are ignored.
     * FRAME_DETECTION carries a DetectionResult for the overlay. PICTURE_TAKEN carries ImageData
     * whose bytes, size and rotation flag go to ImageProcessor.
     */
    public void onEvent(TypedValue typedValue) {
        if (typedValue != null) {
            switch (typedValue.getType()) {
                case TypedValue.FRAME_DETECTION: {
                    DetectionResult result = (DetectionResult) typedValue.getPayload();
                    if (result != null) {
                        onDetectResult(result.getDetectResult(), result.getFrameWidth(), result.getFrameHeight());
                    }
                    break;
                }
                case TypedValue.PICTURE_TAKEN: {
                    ImageData imageData = (ImageData) typedValue.getPayload();
                    if (imageData != null) {
                        // The image must be stored before openMeasure, because the intent carries
                        // only the rotation flag.
                        ImageProcessor.getInstance().setSourceBytes(imageData.getData(), detectMarkerView.getHeight(), imageData.getWidth(), imageData.getHeight(), imageData.isRotationNeeded());
                        openMeasure(imageData.isRotationNeeded());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @org.androidannotations.annotations.UiThread
    public void openMeasure(boolean rotated) {
        Intent intent = new Intent(this, MeasureActivity_.class);
        intent.putExtra("rotate", rotated);
        startActivity(intent);
    }

    @org.androidannotations.annotations.UiThread
    public void showToast(String message) {
        // Null or empty messages are dropped. Any other message shows briefly, centred 110 dp
        // above the bottom edge.
        if (!TextUtils.isEmpty(message)) {
            Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DisplayUtils.dpToPx(this, 110));
            toast.show();
        }
    }

    @Override
    public void run() {
        while (true) {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            uiHandler.post(new CameraReleaseRunnable(this));
        }
    }
}
