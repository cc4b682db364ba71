/*
 * Wraps a native detector loaded as the "detector" library; the Mat overload turns an OpenCV Mat
 * into its native address and delegates to the native method.
 */
package com.lorvovel.fishing.detect;

import org.opencv.core.Mat;

public class DetectNative {
    public static final int MODE_ENTERTAINMENT = 0;
    public static final int MODE_HARDCORE = 1;

    static {
        // Runs once when the class initializes, so the library must be loadable before either
        // method is used.
        System.loadLibrary("detector");
    }

    public static DetectRes detectMarkerPro(Mat m, int mode, boolean debug) {
        // Hands m.getNativeObjAddr() to the native overload as its mAddr argument.
        return detectMarkerPro(m.getNativeObjAddr(), mode, debug);
    }

    public static native DetectRes detectMarkerPro(long mAddr, int mode, boolean debug);
}
