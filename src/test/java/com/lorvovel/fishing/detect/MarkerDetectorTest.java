/*
 * Checks MarkerDetector on synthetic 600 by 800 pictures, each a single black polygon on white. A
 * turned square must give its centre, its perimeter and a scale of pixels per centimetre. A
 * rhombus and an oblong must both give null.
 */
package com.lorvovel.fishing.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarkerDetectorTest {

    /** A white RGBA picture with a black polygon: (x, y) pairs. */
    private static Mat picture(double... xy) {
        // Loads OpenCV's native library before any Mat is made; calling it again in later tests
        // does no harm.
        System.loadLibrary(Core.NATIVE_LIBRARY_NAME);
        // 800 rows by 600 columns, so x runs to 600 and y to 800; the picture is opaque white
        // RGBA.
        Mat mat = new Mat(800, 600, CvType.CV_8UC4, new Scalar(255, 255, 255, 255));
        Point[] points = new Point[xy.length / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point(xy[2 * i], xy[2 * i + 1]);
        }
        Imgproc.fillConvexPoly(mat, new MatOfPoint(points), new Scalar(0, 0, 0, 255));
        return mat;
    }

    @Test
    public void turnedSquareGivesCentreAndPixelsPerCentimetre() {
        // A 100 px square turned by 30 degrees around (300, 400).
        double[] xy = new double[8];
        for (int i = 0; i < 4; i++) {
            // Corners lie at 75, 165, 255 and 345 degrees. Half a diagonal is 50√2 ≈ 70.7 px,
            // which gives a side of 100 px.
            double a = Math.toRadians(30 + 45 + 90 * i);
            xy[2 * i] = 300 + 50 * Math.sqrt(2) * Math.cos(a);
            xy[2 * i + 1] = 400 + 50 * Math.sqrt(2) * Math.sin(a);
        }
        DetectRes res = MarkerDetector.getInstance().detect(picture(xy), false);
        assertNotNull(res);
        assertEquals(300, res.getCenterX(), 2);
        assertEquals(400, res.getCenterY(), 2);
        // Four sides of 100 px make 400 px around, within 12 px.
        assertEquals(400, res.getArclen(), 12);
        // The printed square is 5 cm a side: 400 px around 20 cm.
        assertEquals(20, res.getScale(), 0.6);
    }

    @Test
    public void rhombusAndOblongAreNoMarker() {
        // The rhombus has diagonals of 120 and 300 px, the oblong is 200 by 100 px: neither has
        // four equal sides at right angles.
        assertNull(MarkerDetector.getInstance().detect(picture(300, 250, 360, 400, 300, 550, 240, 400), false));
        assertNull(MarkerDetector.getInstance().detect(picture(200, 350, 400, 350, 400, 450, 200, 450), false));
    }
}
