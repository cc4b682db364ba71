/*
 * Exercises the update prompt. UpdateCheckCallback.done gets a reply map shaped like the backend's
 * result: code 200 shows UpdateManager's dialog, and 304 means nothing newer. A forced update
 * hides Cancel and ignores Back. OK enqueues a DownloadManager request whose id UpdateManager
 * keeps in downloadId until the completion broadcast moves it into AppSettings as the last
 * download reference. The second test overrides getDownloadedFilePath so that a stored download
 * reads as an APK of the installed build, which must not be installed.
 */
package com.lorvovel.update;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lorvovel.common.util.KeyboardUtils;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.utils.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /** The reply of the backend's "updateAndroid" function. */
    private static Map<String, Object> reply(int code, boolean force) {
        Map<String, Object> data = new HashMap<>();
        data.put("info", "Faster measuring");
        data.put("build", 2);
        data.put("force", force);
        data.put("url", "https://example.com/fishing-2.apk");
        Map<String, Object> reply = new HashMap<>();
        reply.put("code", code);
        reply.put("data", data);
        return reply;
    }

    @Test
    public void aForcedUpdateCannotBeDismissedAndOkDownloads() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // -1 clears any stored download, so OK has no earlier file to reuse and has to start a new
        // request.
        AppSettings.getInstance(activity).setLastDownloadReference(-1);
        new UpdateCheckCallback(UpdateManager.getInstance(), activity, true, false).done(reply(200, true), null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Faster measuring", ((TextView) dialog.findViewById(R.id.textUpdateContent)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btnCancel).getVisibility());
        // A full press of Back, down then up, is sent because dialogs act on the key release; the
        // forced dialog still stays open.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        long id = UpdateManager.getInstance().downloadId;
        // The request is looked up by the id UpdateManager kept, which ties downloadId to the
        // enqueued url.
        assertEquals("https://example.com/fishing-2.apk", shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString());

        // The completed download is remembered for the next OK.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // The completion receiver runs on the main looper; afterwards the id is stored in
        // AppSettings and downloadId is reset to -1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(id, AppSettings.getInstance(activity).getLastDownloadReference());
        assertEquals(-1, UpdateManager.getInstance().downloadId);
    }

    @Test
    public void okDownloadsTheNewBuildWhenTheStoredDownloadIsTheInstalledOne() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // An empty temp file serves as the stored download. The package manager shadow is told it
        // is an archive of this app at the installed build, so no real APK is needed.
        File apk = File.createTempFile("fishing-1", ".apk");
        PackageInfo stored = new PackageInfo();
        stored.packageName = activity.getPackageName();
        stored.versionCode = KeyboardUtils.getBuild(activity);
        shadowOf(activity.getPackageManager()).setPackageArchiveInfo(apk.getPath(), stored);
        // The overridden getDownloadedFilePath ignores the id, so any stored reference leads to
        // the temp APK.
        AppSettings.getInstance(activity).setLastDownloadReference(7);
        UpdateManager manager = new UpdateManager() {
            @Override
            String getDownloadedFilePath(Context context, long id) {
                return apk.getPath();
            }
        };
        manager.showUpdateDialog(activity, "Faster measuring", "https://example.com/fishing-2.apk", false, true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // No install activity is started for the outdated APK; one fresh download request is made
        // instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void noNewerBuildShowsNothingUnlessAsked() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // With the last flag false, a 304 reply shows neither dialog nor toast; with it true, as
        // below, the newest-version toast appears.
        new UpdateCheckCallback(UpdateManager.getInstance(), activity, true, false).done(reply(304, false), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());

        new UpdateCheckCallback(UpdateManager.getInstance(), activity, true, true).done(reply(304, false), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.current_is_the_newest), ShadowToast.getTextOfLatestToast());
    }
}
