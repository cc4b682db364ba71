/*
 * Shared entry point for marker detection: a single instance, created on first use, runs the
 * native detector in entertainment mode and logs each non-null result before returning it.
 */
package com.lorvovel.fishing.detect;

import com.lorvovel.common.util.Logger;

import org.opencv.core.Mat;

public class MarkerDetector {

    private static MarkerDetector instance;
    public static final double RATIO_LOW = 1.78;
    public static final double RATIO_HIGH = 1.8;

    public static MarkerDetector getInstance() {
        if (instance == null) {
            instance = new MarkerDetector();
        }

        return instance;
    }

    public DetectRes detect(Mat m, boolean debug) {
        // The mode is fixed here, so the hardcore mode is never chosen by this path.
        DetectRes res = DetectNative.detectMarkerPro(m, DetectNative.MODE_ENTERTAINMENT, debug);

        if (res != null) {
            Logger.log(res.toString());
        }

        return res;
    }
}
