/*
 * Runs the in-app update flow: requestUpdateInfo calls the updateAndroid cloud function,
 * UpdateCheckCallback shows an UpdateDialog, and its OK button installs an earlier download or
 * enqueues a new one with the system DownloadManager. downloadId, shared with
 * DownloadClickListener and DownloadCompleteReceiver, holds the pending download or -1. A
 * completed id is also saved in AppSettings for reuse on the next update. getDownloadedFilePath
 * returns a path only when the APK's package name and signatures match the running app.
 */
package com.lorvovel.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.avos.avoscloud.AVCloud;
import com.lorvovel.common.util.KeyboardUtils;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.utils.AppSettings;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UpdateManager {

    private static UpdateManager instance;

    /**
     * Id of the download this manager is waiting for, or -1 when none; DownloadCompleteReceiver
     * compares broadcast ids against it.
     */
    long downloadId = -1;

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    public void checkUpdate(Context context) {
        requestUpdateInfo(context, false, true, false);
    }

    public void requestUpdateInfo(Context context, boolean silent,
                                  boolean cancelable, boolean showLatestToast) {
        Map<String, Object> params = new HashMap<>();
        // The server receives the installed build number, the channel and a fixed release value of
        // 1.
        params.put("build", KeyboardUtils.getBuild(context));
        params.put("channel", KeyboardUtils.getChannel(context));
        params.put("release", 1);
        AVCloud.callFunctionInBackground("updateAndroid", params,
                new UpdateCheckCallback(this, context, cancelable, showLatestToast));
    }

    final void showUpdateDialog(Context context, String updateContent,
                                String downloadUrl, boolean forceUpdate, boolean cancelable) {
        UpdateDialog dialog = new UpdateDialog(context, updateContent, forceUpdate, cancelable);
        dialog.setOnCancelClickListener(new CancelClickListener(this, dialog));
        dialog.setOnOkClickListener(new DownloadClickListener(this, context, downloadUrl, dialog));
        dialog.show();
    }

    final boolean tryInstallDownloaded(Context context) {
        // The stored id is -1 when no finished download is recorded.
        long lastId = AppSettings.getInstance(context).getLastDownloadReference();
        if (-1 != lastId) {
            String localPath = getDownloadedFilePath(context, lastId);
            // Archive info is read only for a non-empty path, since getDownloadedFilePath returns
            // null for missing rows or signature mismatches.
            PackageInfo archive = TextUtils.isEmpty(localPath) ? null : context.getPackageManager().getPackageArchiveInfo(localPath, 0);
            // Example: a stored file with versionCode 120 against installed build 118 is installed
            // and true is returned; at 118 it falls to the else branch.
            if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()
                    && archive != null && archive.versionCode > KeyboardUtils.getBuild(context)) {
                installApk(context, localPath);
                return true;
            } else {
                // The file is gone, fails the checks or is no newer than the installed build, so the
                // reference is cleared and a new download starts.
                AppSettings.getInstance(context).setLastDownloadReference(-1);
            }
        }
        return false;
    }

    final long startDownload(Context context, String downloadUrl) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Wi-Fi only, so on mobile data the download waits; the notification stays visible and
        // remains after completion.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(context.getString(R.string.app_name));
        return downloadManager.enqueue(request);
    }

    final void registerDownloadReceiver(Context context) {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Each call registers a new receiver for every download-complete broadcast; the receiver
        // itself filters by downloadId.
        context.registerReceiver(new DownloadCompleteReceiver(this), filter);
    }

    String getDownloadedFilePath(Context context, long id) {
        String localFilename = null;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            localFilename = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
            cursor.close();
        } else {
            cursor.close();
        }
        // A path whose APK fails hasAppSignature becomes null, so both callers skip installing it.
        if (!TextUtils.isEmpty(localFilename) && !hasAppSignature(context, localFilename)) {
            localFilename = null;
        }
        return localFilename;
    }

    private boolean hasAppSignature(Context context, String apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk, PackageManager.GET_SIGNATURES);
        // Rejects unreadable archives, archives without signatures and archives with a different
        // package name before comparing.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signature arrays element by element in order, so the APK
            // must carry the installed app's signatures.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void installApk(Context context, String apk) {
        if (!TextUtils.isEmpty(apk)) {
            Uri uri = Uri.fromFile(new File(apk));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because the context may be a non-Activity context, such as the
            // receiver's.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }
}
