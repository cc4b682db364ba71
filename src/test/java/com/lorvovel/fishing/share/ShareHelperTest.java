/*
 * Checks that sharing a saved picture to WEIXIN starts an ACTION_CHOOSER from the application
 * context. The chooser wraps a send intent whose stream is a content URI from the app's
 * FileProvider, with read permission granted. FileProvider's static root cache is emptied around
 * each test so roots from an earlier test's storage folders are not reused.
 */
package com.lorvovel.fishing.share;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    // FileProvider keeps each authority's roots in a static cache, which outlives a test's own storage folders.
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // Reads the private static field by name through reflection; setAccessible is needed
        // because the field is private.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void aSavedPictureGoesOutThroughTheFileProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(Environment.getExternalStorageDirectory(), "Fishing/card.jpg");
        picture.getParentFile().mkdirs();
        // An empty file is enough, because only the intent and the URI's type are checked.
        new FileOutputStream(picture).close();
        ShareHelper.getInstance().init(app);

        ShareHelper.getInstance().shareImageToPlatform(SHARE_MEDIA.WEIXIN, picture.getPath());

        // Taken from the application's shadow, because the chooser is started from the application
        // context.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.lorvovel.fishing.fileprovider", uri.getAuthority());
        // Without this grant the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // FileProvider derives the type from the file's .jpg extension.
        assertEquals("image/jpeg", app.getContentResolver().getType(uri));
    }
}
