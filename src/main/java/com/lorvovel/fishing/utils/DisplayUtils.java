/*
 * Static helpers that are mostly independent of one another. The screen size is cached in a static
 * field but read again on every getScreenSize call. The toast helpers that take no activity post
 * to a main-looper handler, so any thread may call them, while showTips shows its toast directly
 * on the calling thread. The number formats use a fixed locale, so the decimal separator is always
 * a dot.
 */
package com.lorvovel.fishing.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.Toast;

import com.lorvovel.fishing.FishingApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Screen sizes, unit conversions, number formats and toasts used across the app.
 */
public class DisplayUtils {

    /**
     * Bound to the main looper when the class loads, so anything posted from any thread runs on
     * the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Null until init runs for the first time.
     */
    private static Point screenSize;

    /** Reads the current screen size (it changes with rotation). */
    public static void init() {
        Point point = new Point();
        ((WindowManager) FishingApplication.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(point);
        screenSize = point;
    }

    public static Point getScreenSize() {
        // Read again on every call so a rotation is picked up. A copy is returned so callers
        // cannot change the cached point.
        init();
        return new Point(screenSize);
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimension(context, "navigation_bar_height");
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimension(context, "status_bar_height");
    }

    private static int systemDimension(Context context, String name) {
        // The size is looked up by name among the platform's resources. An absent name gives id 0,
        // and then 0 is returned.
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dpToPx(Context context, float dp) {
        // Rounded to whole pixels: 10 dp at density 1.5 gives 15 px, and 1 dp at density 2.625
        // gives 2.625, which rounds to 3.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)));
    }

    public static float spToPx(Context context, float sp) {
        // Not rounded, and scaled by the user's font size setting as well as by density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context));
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** A toast from any thread. */
    public static void showToast(final String message) {
        // The message is captured and the toast is shown later on the main thread, so it appears
        // after this method returns.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(FishingApplication.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** A toast from any thread; callers use it off the main thread. */
    public static void showMessage(String message) {
        showToast(message);
    }

    public static void showTips(Activity activity, String tips) {
        // Shown directly with the activity as context and without posting, so it must be called on
        // the main thread.
        Toast.makeText(activity, tips, Toast.LENGTH_LONG).show();
    }

    public static String formatDistance(float distance) {
        // One decimal, rounded: 12.345f gives "12.3". Locale.US keeps the dot whatever the device
        // language.
        return String.format(Locale.US, "%.1f", distance);
    }

    public static String formatLength(double length) {
        return String.format(Locale.US, "%.1f", length);
    }

    /** Whole-pixel copies of the points (null stays null). */
    public static List<Point> toPointList(List<PointF> points) {
        if (points == null) {
            return null;
        }
        List<Point> list = new ArrayList<Point>();
        for (PointF p : points) {
            // Math.round rounds halves upward: 2.5 becomes 3 and -2.5 becomes -2.
            list.add(new Point(Math.round(p.x), Math.round(p.y)));
        }
        return list;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering is on, which smooths angles that are not right angles. The result is sized to
        // the rotated bounds, so a 100×50 bitmap turned 90 degrees comes back 50×100.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
