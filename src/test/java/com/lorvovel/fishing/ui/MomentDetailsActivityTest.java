/*
 * Drives the moment details screen. It covers what the screen shows for a moment with and without
 * a place, where the comment and photo taps lead, and how a signed-out like sends the user to
 * register and brings the screen back after sign-in. It also covers how liking and unliking change
 * the icon and the stored count. Moments and users come from MomentFixtures, and each screen is
 * opened with its moment in the intent.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.Favour;
import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.leancloud.query.MomentRepo;
import com.lorvovel.fishing.ui.login.RegisterStep1Activity_;
import com.lorvovel.fishing.ui.login.Wait;
import com.lorvovel.fishing.utils.PendingNavigation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MomentDetailsActivityTest {

    @Before
    public void setUp() {
        // PendingNavigation is a single shared instance, so each test starts with an empty queue.
        // Toasts are reset so an older one cannot match a check.
        PendingNavigation.getInstance().clear();
        ShadowToast.reset();
    }

    private static String text(MomentDetailsActivity_ activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int icon(MomentDetailsActivity_ activity) {
        // Reads which drawable resource the like icon was created from, so the checked and
        // unchecked icons can be told apart.
        return shadowOf(((ImageView) activity.findViewById(R.id.imgFavour)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheMomentItsPlaceAndCounts() throws Exception {
        Moment moment = MomentFixtures.moment(MomentFixtures.user("Angler Li"), 1, true);
        // Logging out after creating the author means the screen is viewed signed out.
        AVUser.logOut();
        MomentDetailsActivity_ activity = Robolectric.buildActivity(MomentDetailsActivity_.class,
                MomentFixtures.open(MomentDetailsActivity_.class, moment)).setup().get();
        // The counts arrive asynchronously, so the fixture's favour count of 3 and comment count
        // of 2 are waited for before anything else is checked.
        Wait.until(() -> text(activity, R.id.textFavour).contains("3") && text(activity, R.id.textComment).contains("2"));

        assertEquals("Angler Li", text(activity, R.id.textName));
        assertEquals("A big carp", text(activity, R.id.textContent));
        assertEquals("East Lake", text(activity, R.id.textAddress));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mapView).getVisibility());
        assertEquals(activity.getString(R.string.comment) + "(2)", text(activity, R.id.textComment));
        assertEquals(activity.getString(R.string.favour) + "(3)", text(activity, R.id.textFavour));

        // Clears earlier started intents so the next one read is the one the comment tap starts.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.layoutComment).performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentListActivity_.class.getName(), comments.getComponent().getClassName());
        activity.findViewById(R.id.imgPhoto).performClick();
        assertEquals(ImageBrowserActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Moment nowhere = MomentFixtures.moment(MomentFixtures.user("Angler Wu"), 1, false);
        MomentDetailsActivity_ unknown = Robolectric.buildActivity(MomentDetailsActivity_.class,
                MomentFixtures.open(MomentDetailsActivity_.class, nowhere)).setup().get();
        // A moment saved without an address or location shows the unknown text and hides the map.
        assertEquals(unknown.getString(R.string.unknown), text(unknown, R.id.textAddress));
        assertEquals(View.GONE, unknown.findViewById(R.id.mapView).getVisibility());

        // Built without an intent, and so with no moment, the screen finishes at once.
        assertTrue(Robolectric.buildActivity(MomentDetailsActivity_.class).setup().get().isFinishing());
    }

    @Test
    public void signedOutFavourQueuesTheScreenForAfterSignIn() throws Exception {
        Moment moment = MomentFixtures.moment(MomentFixtures.user("Angler Li"), 1, true);
        AVUser.logOut();
        ActivityController<MomentDetailsActivity_> controller = Robolectric.buildActivity(MomentDetailsActivity_.class,
                MomentFixtures.open(MomentDetailsActivity_.class, moment)).setup();
        MomentDetailsActivity_ activity = controller.get();

        shadowOf(activity).clearNextStartedActivities();
        // Signed out, the like tap opens the first registration step and a toast asks the user to
        // log in.
        activity.findViewById(R.id.layoutFavour).performClick();
        Intent register = Wait.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(RegisterStep1Activity_.class.getName(), register.getComponent().getClassName());
        assertEquals(activity.getString(R.string.you_need_login), ShadowToast.getTextOfLatestToast());

        // A new user signs up and so becomes current. Pausing and resuming the screen then starts
        // it again with the same moment, the navigation queued before registering.
        MomentFixtures.user("Angler Zhao");
        controller.pause().resume();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(MomentDetailsActivity_.class.getName(), back.getComponent().getClassName());
        assertEquals(moment.getObjectId(), ((Moment) back.getParcelableExtra("moment")).getObjectId());
    }

    @Test
    public void favourTogglesTheCountNotBelowZero() throws Exception {
        AVUser author = MomentFixtures.user("Angler Li");
        Moment moment = MomentFixtures.moment(author, 1, true);
        // The stored favour count is forced to 0 even though the author already likes the moment,
        // so unliking shows whether the count can drop below zero.
        moment.setFavourCount(0);
        moment.save();
        Favour liked = new Favour();
        liked.setUser(author);
        liked.setMoment(moment);
        liked.setFavour(true);
        liked.save();
        MomentDetailsActivity_ activity = Robolectric.buildActivity(MomentDetailsActivity_.class,
                MomentFixtures.open(MomentDetailsActivity_.class, moment)).setup().get();
        String likes = activity.getString(R.string.favour);
        // The checked icon reflects the author's existing like, while the count still reads 0.
        Wait.until(() -> icon(activity) == R.drawable.ic_details_like_checked);
        assertEquals(likes + "(0)", text(activity, R.id.textFavour));

        activity.findViewById(R.id.layoutFavour).performClick();
        Wait.until(() -> icon(activity) == R.drawable.ic_details_like);
        // After unliking, both the shown and the stored count stay at 0 rather than going to -1.
        assertEquals(likes + "(0)", text(activity, R.id.textFavour));
        assertEquals(0, new MomentRepo().findMomentsByUser(author, 0, 10).get(0).getFavourCount());
        Thread.sleep(200); // lets the last toggle finish

        activity.findViewById(R.id.layoutFavour).performClick();
        // Liking again raises both the shown and the stored count to 1.
        Wait.until(() -> text(activity, R.id.textFavour).equals(likes + "(1)"));
        assertEquals(1, new MomentRepo().findMomentsByUser(author, 0, 10).get(0).getFavourCount());
    }
}
