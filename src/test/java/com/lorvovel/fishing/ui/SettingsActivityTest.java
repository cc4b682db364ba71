/*
 * Drives the settings screen: each row should start its own screen, and signing out should open
 * the main screen and end the session. The share layer should show only the targets whose apps are
 * installed. The helpers open the screen, click a view and return the next started intent, idling
 * the main looper so click work finishes before it is read.
 */
package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.share.ShareHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SettingsActivity_ open() {
        // Initialised before each build, so both tests start with ShareHelper set up for the
        // application.
        ShareHelper.getInstance().init(RuntimeEnvironment.getApplication());
        SettingsActivity_ activity = Robolectric.buildActivity(SettingsActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent click(SettingsActivity_ activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started nothing. Each call consumes the started intent, so
        // the next click's intent is the next one read.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Polls up to 100 times, 50 ms apart, for about five seconds, idling the main looper each
     * round so a start that arrives late still gets run. Null means nothing started in time.
     */
    static Intent waitForStart(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void rowsOpenTheirScreensAndSignOutOpensMain() throws Exception {
        SettingsActivity_ activity = open();
        assertEquals(PasswordActivity_.class.getName(), screen(click(activity, R.id.layoutAccount)));
        assertEquals(CommonSettingsActivity_.class.getName(), screen(click(activity, R.id.layoutCommonSettings)));
        assertEquals(AboutUsActivity_.class.getName(), screen(click(activity, R.id.layoutAboutUs)));
        assertEquals(FeedbackActivity_.class.getName(), screen(click(activity, R.id.layoutFeedback)));
        // Help opens the web view with the help title and URL strings from resources.
        Intent help = click(activity, R.id.layoutHelp);
        assertEquals(WebViewActivity_.class.getName(), screen(help));
        assertEquals(activity.getString(R.string.help_readme), help.getStringExtra("title"));
        assertEquals(activity.getString(R.string.help_funtion_url), help.getStringExtra("url"));

        // A user is signed in only now, so sign-out has a session to end.
        MomentFixtures.user("Angler");
        activity.findViewById(R.id.layoutLogout).performClick();
        // Sign-out does not start the main screen within the click, hence polling instead of a
        // single idle.
        Intent main = waitForStart(activity);
        assertEquals(MainActivity_.class.getName(), screen(main));
        assertNull(AVUser.getCurrentUser());
        // The dialog shown during sign-out has been dismissed by the time the main screen opens.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareLayerOffersInstalledAppsAndSharesTheApp() {
        // Registering a package named com.tencent.mm with the shadow package manager makes that
        // app count as installed.
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        weixin.applicationInfo = new ApplicationInfo();
        weixin.applicationInfo.packageName = weixin.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        SettingsActivity_ activity = open();
        View layer = activity.findViewById(R.id.partShare);
        assertEquals(View.GONE, layer.getVisibility());

        click(activity, R.id.layoutShare);
        assertEquals(View.VISIBLE, layer.getVisibility());
        // Both WeChat rows show for that one package, while QQ, not installed, is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutWechat).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutFriendCircle).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutQQ).getVisibility());

        Intent wechat = click(activity, R.id.layoutWechat);
        // With the app present, the send intent targets its package directly and carries the share
        // text.
        assertEquals(Intent.ACTION_SEND, wechat.getAction());
        assertEquals("com.tencent.mm", wechat.getPackage());
        assertEquals(activity.getString(R.string.share_app_text), wechat.getStringExtra(Intent.EXTRA_TEXT));
        // QZone's app is not installed: the system's chooser offers the same send intent.
        Intent qzone = click(activity, R.id.layoutQZone);
        assertEquals(Intent.ACTION_CHOOSER, qzone.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) qzone.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        click(activity, R.id.btnShareCancel);
        // Cancel hides the layer again.
        assertEquals(View.GONE, layer.getVisibility());
    }
}
