/*
 * Turns a captured image into a bitmap and a marker detection result. setSourceBytes stores the
 * encoded bytes and sizes. detect then decodes the bytes, optionally rotates them by 90 degrees,
 * and calls preprocess to crop to the screen's aspect ratio and scale to 1080 pixels wide. It then
 * runs MarkerDetector on an OpenCV Mat. The instance keeps its bitmaps, detectRes and detect size
 * between calls, so the getters read the results of the last detect. cropImage works on a bitmap
 * given through setSourceBitmap.
 */
package com.lorvovel.fishing.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;

import com.lorvovel.common.util.Logger;
import com.lorvovel.fishing.FishingApplication;
import com.lorvovel.fishing.detect.DetectRes;
import com.lorvovel.fishing.detect.MarkerDetector;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;

public class ImageProcessor {
    static {
        // Loads the OpenCV native library when the class loads, before any Mat is created.
        System.loadLibrary(Core.NATIVE_LIBRARY_NAME);
    }

    private static ImageProcessor inst;

    private Bitmap sourceBitmap;

    private int sourceType;
    private String sourcePath;
    private byte[] sourceBytes;

    private int scanHeight;
    private int detectWidth;
    private int detectHeight;

    private boolean rotate;
    private Bitmap processedBitmap;
    private int processedWidth;
    private int processedHeight;
    private DetectRes detectRes;
    public static final float TARGET_WIDTH = 1080;

    public static ImageProcessor getInstance() {
        if (inst == null) {
            inst = new ImageProcessor();
        }
        return inst;
    }

    public static int DEFAULT_SPACING = 46;
    public static int DEFAULT_LIMIT = 100;
    /**
     * sourceType starts at 0, which equals TYPE_BYTES, so a new instance counts as a bytes source.
     */
    public static int TYPE_BYTES = 0;
    public static int TYPE_PATH = 1;

    public ImageProcessor() {
    }

    public void setSourceBitmap(Bitmap src) {
        // recycle also frees and clears processedBitmap, so any bitmap from an earlier run becomes
        // unusable.
        if (sourceBitmap != null) {
            recycle();
        }
        sourceBitmap = src;
    }

    /**
     * This method only stores values; nothing is decoded until detect runs.
     */
    public void setSourceBytes(byte[] src, int scanHeight, int detectWidth, int detectHeight, boolean rotate) {
        sourceType = TYPE_BYTES;
        sourceBytes = src;
        this.scanHeight = scanHeight;
        this.detectWidth = detectWidth;
        this.detectHeight = detectHeight;
        this.rotate = rotate;
    }

    /**
     * detect acts only on TYPE_BYTES, so after this call it returns without decoding anything.
     */
    public void setSourcePath(String sourcePath, int scanHeight) {
        sourceType = TYPE_PATH;
        this.sourcePath = sourcePath;
        this.scanHeight = scanHeight;
    }

    public void detect() {
        // The old bitmaps are freed first, so even when detect returns early, getProcessedBitmap
        // gives null.
        if (sourceBitmap != null) {
            recycle();
        }
        if (sourceType == TYPE_BYTES && sourceBytes != null) {
            if (rotate) {
                sourceBitmap = BitmapFactory.decodeByteArray(sourceBytes, 0, sourceBytes.length);
                sourceBitmap = DisplayUtils.rotateBitmap(sourceBitmap, 90F);
            } else {
                sourceBitmap = BitmapFactory.decodeByteArray(sourceBytes, 0, sourceBytes.length);
            }
        } else {
            return;
        }
        preprocess();
        Mat image = new Mat();
        Utils.bitmapToMat(processedBitmap, image);
        // The bitmap below is built from image after this call, so any change the detector makes
        // to image shows up in processedBitmap.
        DetectRes res = MarkerDetector.getInstance().detect(image, true);
        if (res != null) {
            detectRes = res;

            Bitmap bmp = Bitmap.createBitmap(image.cols(), image.rows(), Bitmap.Config.RGB_565);
            Utils.matToBitmap(image, bmp);
            processedBitmap = bmp;
            // On success the detect size becomes the processed size, which is 1080 wide after
            // preprocess. On failure it keeps the values from setSourceBytes.
            detectWidth = processedBitmap.getWidth();
            detectHeight = processedBitmap.getHeight();
        } else {
            detectRes = null;
        }
        // Frees the Mat's native memory, which the garbage collector does not track.
        image.release();
    }

    public void cropImage() {
        Point point = DisplayUtils.getScreenSize();
        int height = point.y;
        int width = point.x;

        // Maps scanHeight from screen pixels to bitmap rows. With scanHeight 600, bitmap width
        // 2160 and screen width 1080, height is 600 * 2160 / 1080 = 1200. Multiplying before
        // dividing keeps integer precision.
        height = scanHeight * sourceBitmap.getWidth() / width;
        // When the scan area is taller than the bitmap, the whole bitmap is scaled to TARGET_WIDTH
        // instead of being cropped.
        if (height > sourceBitmap.getHeight()) {
            Bitmap bitmap = sourceBitmap;
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            float scale = TARGET_WIDTH / w;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
            processedBitmap = bitmap;
            return;
        }

        processedBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), height);
        processedWidth = processedBitmap.getWidth();
    }

    // Crops the source to the screen's aspect ratio, then scales it to TARGET_WIDTH
    private void preprocess() {
        Point point = DisplayUtils.getScreenSize();
        // Adding the navigation bar height makes the ratio match the full physical screen.
        point.y += DisplayUtils.getNavigationBarHeight(FishingApplication.getInstance());
        int width = point.x;
        int height = point.y;

        Logger.log("process image size width = " + sourceBitmap.getWidth() + " height = " + sourceBitmap.getHeight());
        if (sourceBitmap.getWidth() >= sourceBitmap.getHeight()) {
            // For a landscape or square source, the full height is kept and the width is
            // centre-cropped. For example, a 1080x2160 screen and a 4000x3000 bitmap give wanted
            // 1500 and start 1250.
            int wanted = (int) ((float) width / height * sourceBitmap.getHeight());
            int start = (sourceBitmap.getWidth() - wanted) / 2;
            processedBitmap = Bitmap.createBitmap(sourceBitmap, start, 0, wanted, sourceBitmap.getHeight());
        } else {
            float srcRatio = (float) sourceBitmap.getWidth() / sourceBitmap.getHeight();
            float dstRatio = (float) width / height;
            if (srcRatio > dstRatio) {
                // For a portrait source wider than the screen ratio, the sides are cut. For
                // example, a 3000x4000 bitmap with a 0.5 ratio keeps 2000 columns starting at
                // column 500.
                int wanted = (int) (dstRatio * sourceBitmap.getHeight());
                int start = (sourceBitmap.getWidth() - wanted) / 2;
                processedBitmap = Bitmap.createBitmap(sourceBitmap, start, 0, wanted, sourceBitmap.getHeight());
            } else if (srcRatio < dstRatio) {
                // For a source narrower than the screen ratio, the top and bottom are cut. For
                // example, a 1000x4000 bitmap keeps 2000 rows starting at row 1000.
                int wanted = (int) (sourceBitmap.getWidth() / dstRatio);
                int start = (sourceBitmap.getHeight() - wanted) / 2;
                processedBitmap = Bitmap.createBitmap(sourceBitmap, 0, start, sourceBitmap.getWidth(), wanted);
            } else {
                processedBitmap = sourceBitmap;
            }
        }

        if (processedBitmap == null) {
            processedBitmap = sourceBitmap;
        }
        Logger.log("processed image size width = " + processedBitmap.getWidth() + " height = " + processedBitmap.getHeight());

        Bitmap bitmap = processedBitmap;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // For example, a 1500x3000 crop gets scale 0.72 and becomes 1080x2160.
        float scale = TARGET_WIDTH / w;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
        processedBitmap = bitmap;
        processedWidth = processedBitmap.getWidth();
        processedHeight = processedBitmap.getHeight();
        // The source is recycled but not set to null, so only processedBitmap is usable
        // afterwards.
        sourceBitmap.recycle();
    }

    public Bitmap getProcessedBitmap() {
        return processedBitmap;
    }

    public DetectRes getDetectRes() {
        return detectRes;
    }

    public void setDetectRes(DetectRes detectRes) {
        this.detectRes = detectRes;
    }

    public int getSourceType() {
        return sourceType;
    }

    /**
     * Both bitmaps are recycled and nulled, so getProcessedBitmap returns null afterwards.
     */
    public void recycle() {
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        if (processedBitmap != null) {
            processedBitmap.recycle();
            processedBitmap = null;
        }
    }

    public int getDetectWidth() {
        return detectWidth;
    }

    /** The height that goes with getDetectWidth. */
    public int getDetectHeight() {
        return detectHeight;
    }
}
