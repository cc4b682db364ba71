/*
 * Receives camera callbacks. Each preview frame is converted to an RGBA OpenCV image and handed to
 * MarkerDetector, and the outcome is posted on the default EventBus together with the frame size.
 * A taken picture is only measured, not decoded, before being posted with its bytes. Both methods
 * post on the thread that calls them.
 */
package com.lorvovel.fishing;

import android.graphics.BitmapFactory;

import com.lorvovel.fishing.detect.DetectRes;
import com.lorvovel.fishing.detect.MarkerDetector;
import com.lorvovel.fishing.model.DetectionResult;
import com.lorvovel.fishing.model.ImageData;
import com.lorvovel.fishing.model.TypedValue;
import com.lorvovel.fishing.utils.DefaultCameraOptions;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * The camera's application interface: looks for the marker in each preview frame and posts
 * TypedValue(300, DetectionResult) (with the frame's width and height, the size the
 * result is measured in); a taken picture goes on as TypedValue(301, ImageData), rotationNeeded when it
 * comes in the sensor's landscape orientation and so wants the quarter turn for the portrait screen.
 */
public class FrameDetector extends DefaultCameraOptions {

    @Override
    public void onPreviewFrame(byte[] data, int width, int height) {
        // OpenCV is loaded with the first frame (later calls return at once), not with the screen.
        System.loadLibrary(Core.NATIVE_LIBRARY_NAME);
        // NV21 holds a full-size Y plane and then a half-height interleaved VU plane, so a 640x480
        // frame is 480 + 240 = 720 rows of 640 single bytes.
        Mat yuv = new Mat(height + height / 2, width, CvType.CV_8UC1);
        yuv.put(0, 0, data);
        Mat rgba = new Mat();
        // Produces a 4-channel image of width x height from the single-channel YUV buffer.
        Imgproc.cvtColor(yuv, rgba, Imgproc.COLOR_YUV2RGBA_NV21);
        DetectRes res = MarkerDetector.getInstance().detect(rgba, false);
        // OpenCV images hold native memory that the garbage collector does not reclaim, so both
        // are released on every frame.
        yuv.release();
        rgba.release();

        DetectionResult result = new DetectionResult();
        result.setDetectResult(res);
        result.setFrameWidth(width);
        result.setFrameHeight(height);
        de.greenrobot.event.EventBus.getDefault().post(new TypedValue(TypedValue.FRAME_DETECTION, result));
    }

    @Override
    public void onPictureTaken(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds only the image header is read: outWidth and outHeight are filled
        // and no pixel memory is allocated.
        BitmapFactory.decodeByteArray(data, 0, data.length, options);

        ImageData imageData = new ImageData();
        imageData.setData(data);
        imageData.setWidth(options.outWidth);
        imageData.setHeight(options.outHeight);
        // For example, 4000x3000 gives true and 3000x4000 gives false; a square picture counts as
        // not needing the turn.
        imageData.setRotationNeeded(options.outWidth > options.outHeight);
        de.greenrobot.event.EventBus.getDefault().post(new TypedValue(TypedValue.PICTURE_TAKEN, imageData));
    }
}
