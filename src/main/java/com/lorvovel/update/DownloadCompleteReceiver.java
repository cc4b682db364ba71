/*
 * Receives download-complete broadcasts and, for the download this manager started, saves its id
 * and opens the installer when getDownloadedFilePath returns a path, which requires a matching
 * package name and signatures.
 */
package com.lorvovel.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorvovel.fishing.utils.AppSettings;

class DownloadCompleteReceiver extends BroadcastReceiver {

    final UpdateManager manager;

    DownloadCompleteReceiver(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (id == manager.downloadId && id != -1) {
            // Clearing the pending id first means a repeated broadcast for the same download is
            // ignored.
            manager.downloadId = -1;
            //保存下载id,下次先检测上次的下载是否完成
            AppSettings.getInstance(context).setLastDownloadReference(id);
            String localFilename = manager.getDownloadedFilePath(context, id);
            if (!TextUtils.isEmpty(localFilename)) {
                manager.installApk(context, localFilename);
            }
        }
    }
}
