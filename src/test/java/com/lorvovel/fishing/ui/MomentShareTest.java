/*
 * Opens a moment's details signed out and goes through its share panel. It checks which share
 * options show once one package is installed, and that saving the picture fails until the image is
 * in Fresco's main disk cache, then reports the saved file. It also checks that layoutWeibo opens
 * the system chooser with an image to send, and that back closes the panel without leaving the
 * screen.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;

import com.avos.avoscloud.AVUser;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.share.ShareHelper;
import com.lorvovel.fishing.ui.login.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MomentShareTest {

    @Test
    public void sharesACardAndSavesThePictureFromTheCache() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // A package is installed under this name before ShareHelper.init runs. The test expects
        // the two layouts tied to it to show and layoutQQ to stay hidden.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        ShareHelper.getInstance().init(RuntimeEnvironment.getApplication());
        // Mounted storage lets the saved picture be written once the image is cached.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Moment moment = MomentFixtures.moment(MomentFixtures.user("Angler Li"), 1, true);
        // Signed out, the delete option stays hidden.
        AVUser.logOut();
        MomentDetailsActivity_ activity = Robolectric.buildActivity(MomentDetailsActivity_.class,
                MomentFixtures.open(MomentDetailsActivity_.class, moment)).setup().get();

        shadowOf(activity).clickMenuItem(R.id.menuShare);
        Wait.until(() -> activity.findViewById(R.id.partShare).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutWechat).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutFriendCircle).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutQQ).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutDelete).getVisibility());

        // Not shown yet, so not in Fresco's disk cache.
        ShadowToast.reset();
        activity.findViewById(R.id.layoutDownload).performClick();
        assertEquals(activity.getString(R.string.image_load_fail), Wait.until(ShadowToast::getTextOfLatestToast));

        // The image URL must be a file URI for File to accept it; its bytes are the fixture PNG.
        final File image = new File(java.net.URI.create(moment.getSizedImage().getUrl()));
        // The download then finds those bytes in the main disk cache, under a key built from the
        // same URL.
        Fresco.getImagePipelineFactory().getMainFileCache().insert(new SimpleCacheKey(moment.getSizedImage().getUrl()),
                out -> out.write(Files.readAllBytes(image.toPath())));
        ShadowToast.reset();
        activity.findViewById(R.id.layoutDownload).performClick();
        String saved = Wait.until(ShadowToast::getTextOfLatestToast);
        assertTrue(saved, saved.startsWith(activity.getString(R.string.already_save)));
        // The toast text is the saved-message string followed by the file's path, and the file
        // there must not be empty.
        assertTrue(new File(saved.substring(activity.getString(R.string.already_save).length())).length() > 0);

        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.layoutWeibo).performClick();
        Intent chooser = Wait.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());

        activity.onBackPressed();
        Wait.until(() -> activity.findViewById(R.id.partShare).getVisibility() == View.GONE);
        // Back closes the panel and the test waits for it to hide, while the screen itself is not
        // finishing.
        assertTrue(!activity.isFinishing());
    }
}
