/*
 * Tests the main screen's tabs, camera button and menu for a signed-out and a signed-in user.
 * @Before logs out and clears PendingNavigation because both are shared across tests. next() takes
 * the next started activity so each click is checked alone. Signed out, the profile tab and the
 * camera redirect to registration without switching fragments. Signed in, a navigation recorded in
 * PendingNavigation is started once on opening and then removed, and each row of the profile tab
 * starts its own screen.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.ui.feed.MeFragment;
import com.lorvovel.fishing.ui.feed.MomentFeedFragment;
import com.lorvovel.fishing.ui.login.RegisterStep1Activity_;
import com.lorvovel.fishing.ui.login.Wait;
import com.lorvovel.fishing.utils.PendingNavigation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void signOut() {
        AVUser.logOut();
        PendingNavigation.getInstance().clear();
    }

    private static MainActivity_ open() {
        return Robolectric.buildActivity(MainActivity_.class).setup().visible().get();
    }

    /**
     * Returns the first attached fragment of the given type, or null when there is none.
     */
    private static <T extends Fragment> T fragment(MainActivity_ activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so consecutive calls check successive
     * launches; null when nothing was started.
     */
    private static String next(MainActivity_ activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void signedOutTheTabsAndCameraAskForRegistration() {
        MainActivity_ activity = open();
        // Three fragments are attached at start, the feed shown and the profile hidden.
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
        assertFalse(fragment(activity, MomentFeedFragment.class).isHidden());
        assertTrue(fragment(activity, MeFragment.class).isHidden());
        assertTrue(activity.findViewById(R.id.firstTab).isSelected());

        activity.findViewById(R.id.secondTab).performClick();
        assertEquals(RegisterStep1Activity_.class.getName(), next(activity));
        // The redirect leaves the profile fragment hidden; the tab does not switch.
        assertTrue(fragment(activity, MeFragment.class).isHidden());
        activity.findViewById(R.id.btnCamera).performClick();
        assertEquals(RegisterStep1Activity_.class.getName(), next(activity));

        Toolbar toolbar = fragment(activity, MomentFeedFragment.class).getView().findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.menuSettings));
        // The menuSettings item in the feed toolbar opens the ranking screen, not the settings
        // screen.
        shadowOf(activity).clickMenuItem(R.id.menuSettings);
        assertEquals(RankingActivity_.class.getName(), next(activity));
    }

    @Test
    public void signedInThePendingScreenOpensOnceAndTheProfileTabShows() throws Exception {
        AVUser user = MomentFixtures.user("Ann");
        Moment moment = MomentFixtures.moment(1, user, null, 20, 0);
        // A details navigation for the moment is recorded before the screen opens, so opening must
        // start it.
        PendingNavigation.getInstance().put(MomentDetailsActivity_.class, moment);

        MainActivity_ activity = open();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MomentDetailsActivity_.class.getName(), details.getComponent().getClassName());
        assertEquals(moment.getObjectId(), ((Moment) details.getParcelableExtra("moment")).getObjectId());
        // The entry is removed once started, so it opens only once.
        assertNull(PendingNavigation.getInstance().peek());

        activity.findViewById(R.id.btnCamera).performClick();
        assertEquals(CameraActivity_.class.getName(), next(activity));

        activity.findViewById(R.id.secondTab).performClick();
        // Idling the main looper lets the fragment switch take effect before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        MeFragment me = fragment(activity, MeFragment.class);
        assertFalse(me.isHidden());
        assertTrue(fragment(activity, MomentFeedFragment.class).isHidden());
        assertTrue(activity.findViewById(R.id.secondTab).isSelected());
        TextView nickname = me.getView().findViewById(R.id.textNickname);
        // The nickname is filled in asynchronously, so the test waits for the user's name to
        // appear.
        Wait.until(() -> "Ann".contentEquals(nickname.getText()));

        me.getView().findViewById(R.id.layoutMe).performClick();
        assertEquals(UserInfoActivity_.class.getName(), next(activity));
        me.getView().findViewById(R.id.layoutMyFishing).performClick();
        assertEquals(MyFishingActivity_.class.getName(), next(activity));
        me.getView().findViewById(R.id.layoutDraft).performClick();
        assertEquals(MyDraftActivity_.class.getName(), next(activity));
        me.getView().findViewById(R.id.layoutSettings).performClick();
        assertEquals(SettingsActivity_.class.getName(), next(activity));
        me.getView().findViewById(R.id.textBuyReference).performClick();
        // The buy row sends an ACTION_VIEW intent whose data is the buy_link string as a URI, not
        // a screen of this app.
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.buy_link)), buy.getData());
    }
}
