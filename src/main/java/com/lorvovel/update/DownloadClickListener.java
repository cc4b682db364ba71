package com.lorvovel.update;

import android.content.Context;
import android.view.View;

class DownloadClickListener implements View.OnClickListener {

    final UpdateManager manager;
    final Context context;
    final String downloadUrl;
    final UpdateDialog dialog;

    DownloadClickListener(UpdateManager manager, Context context,
                          String downloadUrl, UpdateDialog dialog) {
        this.manager = manager;
        this.context = context;
        this.downloadUrl = downloadUrl;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An earlier download that passes the checks and is newer than the installed build is
        // installed instead of downloading again.
        // The id is stored before the receiver is registered so the completion broadcast can be
        // matched. The dialog closes either way.
        if (!manager.tryInstallDownloaded(context)) {
            manager.downloadId = manager.startDownload(context, downloadUrl);
            manager.registerDownloadReceiver(context);
        }
        dialog.dismiss();
    }
}
