/*
 * Builds paths under the external storage root and saves bitmaps there as timestamped JPEG files,
 * returning the path written or null. The directory helpers return null and show a toast when
 * storage is not mounted, and the save methods then skip writing entirely. Measure images go
 * straight into the app directory and avatars into its avatar subfolder, while the temp crop
 * helpers point into the app's internal cache directory instead.
 */
package com.lorvovel.fishing.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.lorvovel.fishing.FishingApplication;
import com.lorvovel.fishing.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageFileHelper {
    public static final String APP_NAME = "Fishing";

    public static final String MEASURE_NAME = "Measure";

    public static final String AVATAR_DIR = APP_NAME + File.separator + "avatar";

    public static final String TEMP_CROP_DIR = APP_NAME + File.separator + "temp_crop";

    public static final String TEMP_CROP_NAME = "temp_crop";

    /**
     * Returns a path only when the state equals MEDIA_MOUNTED; read-only storage reports a
     * different state and yields null.
     */
    public static String getSdCardPath() {
        boolean exist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (exist){
            return Environment.getExternalStorageDirectory().toString();
        } else {
            return null;
        }
    }

    public static String getAppDir(Context context) {
        String path = null;
        if (getSdCardPath() != null) {
            path = getSdCardPath() + File.separator + APP_NAME;
        } else {
            // Reached from the measure screen's background save, so the toast goes through the main thread.
            DisplayUtils.showToast(context.getString(R.string.no_sdcard_can_not_save));
        }
        return path;
    }

    public static String getAvatarDir(Context context) {
        String path = null;
        if (getSdCardPath() != null) {
            path = getSdCardPath() + File.separator + AVATAR_DIR;
        } else {
            // Unlike getAppDir, this toasts directly, so the caller must be on a thread with a
            // Looper.
            Toast.makeText(context, R.string.no_sdcard_can_not_save, Toast.LENGTH_SHORT).show();
        }
        return path;
    }

    public static String saveMeasureImage(Bitmap bitmap) {
        // Defaults isHD to true, which selects quality 50 in the branch below.
        return saveMeasureImage(bitmap, true);
    }

    public static String saveMeasureImage(Bitmap bitmap, boolean isHD) {
        String filePath = null;
        String path = getAppDir(FishingApplication.getInstance());
        if (path != null) {
            File dir = new File(path);
            if (!dir.exists()) {
                // The mkdirs result is not checked; if the folder cannot be made, opening the
                // stream throws and the catch returns null.
                dir.mkdirs();
            }
            String filename = createMeasureFileName();
            File file = new File(path + File.separator + filename);
            // Set before writing so the catch can reset it to null when the write fails.
            filePath = path + File.separator + filename;
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // true saves at reduced JPEG quality
                int quality;
                if (isHD) {
                    quality = 50;
                } else {
                    quality = 100;
                }
                // With isHD false the quality is 100, the JPEG maximum.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                filePath = null;
            }
        }
        return filePath;
    }

    public static String saveAvatarImage(Bitmap bitmap) {
        String filePath = null;
        String path = getAvatarDir(FishingApplication.getInstance());
        if (path != null) {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String filename = createAvatarFileName();
            File file = new File(path + File.separator + filename);
            filePath = path + File.separator + filename;
            try (FileOutputStream fos = new FileOutputStream(file)) {
                int quality = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                filePath = null;
            }
        }
        return filePath;
    }

    private static String createMeasureFileName() {
        Date date = new Date();
        // Yields "Measure_Release_android_" plus year_month_day_hour_minute_second_millis and
        // ".jpg"; hh is the 12-hour clock, so times twelve hours apart share the same hour field.
        String datePattern = "yyyy_MM_dd_hh_mm_ss_SSS";
        String releasePrefix = "Release_android_";
        SimpleDateFormat format = new SimpleDateFormat(datePattern);
        return MEASURE_NAME + "_" + releasePrefix + format.format(date) + ".jpg";
    }

    private static String createAvatarFileName() {
        Date date = new Date();
        // Because the pattern starts with an underscore, the name reads "avatar__" followed by the
        // timestamp.
        String datePattern = "_yyyy_MM_dd_hh_mm_ss_SSS";
        SimpleDateFormat format = new SimpleDateFormat(datePattern);
        return "avatar_" + format.format(date) + ".jpg";
    }

    public static String getTempCropPath(Context context) {
        // This and getTempCropUri both resolve to the same "temp_crop" file in the internal cache
        // directory.
        return new File(context.getCacheDir(), TEMP_CROP_NAME).getAbsolutePath();
    }

    public static Uri getTempCropUri(Context context) {
        return Uri.fromFile(new File(context.getCacheDir(), TEMP_CROP_NAME));
    }

}
