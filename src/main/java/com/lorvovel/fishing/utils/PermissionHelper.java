/*
 * Requests Android runtime permissions from an activity, either one at a time or as a single batch
 * of everything not yet granted. Both paths use request code 1, so the activity's result callback
 * sees the same code either way.
 */
package com.lorvovel.fishing.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.HashSet;
import java.util.Set;

public class PermissionHelper {
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermission(String permission, Activity activity) {
        // Nothing is requested when the permission is already granted.
        if (ContextCompat.checkSelfPermission(activity, permission)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
        }
    }

    // Collects the permissions not yet granted and requests them in one call
    private static class PermissionBatch {
        private Activity activity;
        /**
         * A HashSet drops duplicates, so SYSTEM_ALERT_WINDOW, which is added twice below, is asked
         * for only once, and request order is not kept.
         */
        private Set<String> permissions = new HashSet<String>();

        public PermissionBatch(Activity activity) {
            this.activity = activity;
        }

        public PermissionBatch addPermission(String permission) {
            // Only permissions that are not yet granted enter the set; granted ones are skipped
            // here.
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
            return this;
        }

        public void requestPermissions() {
            // The array's order follows the HashSet's iteration order.
            String[] array = permissions.toArray(new String[]{});
            ActivityCompat.requestPermissions(activity, array, 1);
        }
    }

    public void requestAllPermissions(Activity activity) {
        // Fourteen addPermission calls covering 13 distinct permissions build the batch, and then
        // one requestPermissions call sends it.
        new PermissionBatch(activity)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.INTERNET)
                .addPermission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                .addPermission(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)
                .addPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                .addPermission(Manifest.permission.ACCESS_WIFI_STATE)
                .addPermission(Manifest.permission.READ_PHONE_STATE)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .addPermission(Manifest.permission.GET_TASKS)
                .addPermission(Manifest.permission.SET_DEBUG_APP)
                .addPermission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                .addPermission(Manifest.permission.GET_ACCOUNTS)
                .requestPermissions();
    }

}
