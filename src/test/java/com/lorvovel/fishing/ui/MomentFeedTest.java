/*
 * Runs the home feed end to end. It saves twenty regular moments and two featured ones, opens the
 * main screen signed out, and checks the first page and its order, the next page loading at the
 * end of the list, the toolbar double tap, and which screens rows open. It then checks the like
 * button signed out and signed in. The like checks read the fragment's private favouring flag by
 * reflection and hold the LocalCloud class lock, to show that taps made while a like is saving are
 * dropped.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.StartApp;
import com.lorvovel.fishing.adapter.MomentAdapter;
import com.lorvovel.fishing.leancloud.model.Favour;
import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.leancloud.query.MomentRepo;
import com.lorvovel.fishing.ui.feed.MomentFeedFragment;
import com.lorvovel.fishing.ui.login.RegisterStep1Activity_;
import com.lorvovel.fishing.ui.login.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MomentFeedTest {

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one time and the point (1, 1), so the view sees one quick tap near its
        // top-left corner.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void pagesOfMomentsWithFeaturedOnesOpenLikeAndScrollToTop() throws Exception {
        AVUser user = MomentFixtures.user("Feeder");
        for (int i = 0; i < 20; i++) {
            // Twenty type-1 moments with lengths 0 to 19, all of order 0, saved in that order, so
            // the one of length 19 is the newest.
            MomentFixtures.moment(1, user, null, i, 0);
        }
        // Two type-2 moments: one of order 5, expected first in the list, and one of order 0.
        Moment top = MomentFixtures.moment(2, user, null, 0, 5);
        MomentFixtures.moment(2, user, null, 0, 0);
        // Both counts are read from the stored data rather than taken from the numbers saved here,
        // and the expected list sizes below are built from them.
        int featured = new MomentRepo().countFeaturedMoments();
        int regular = AVQuery.getQuery(Moment.class).whereEqualTo("type", 1).count();
        AVUser.logOut();

        MainActivity_ activity = Robolectric.buildActivity(MainActivity_.class).setup().visible().get();
        shadowOf(activity).clearNextStartedActivities();
        Fragment home = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MomentFeedFragment) home = f;
        }
        RecyclerView list = StartApp.find(home.getView(), RecyclerView.class);
        MomentAdapter adapter = (MomentAdapter) list.getAdapter();
        // The first page holds 15 regular moments plus every featured one.
        Wait.until(() -> adapter.getAdapterItemCount() == 15 + featured);
        List<Moment> moments = adapter.getMoments();
        assertEquals(top.getObjectId(), moments.get(0).getObjectId());
        // The featured moments of order 0 sit at random places among the newest 15 regular ones.
        int newest = 1;
        // Starts after the order-5 moment at index 0 and skips featured rows to reach the first
        // regular one.
        while (moments.get(newest).getType() != 1) {
            newest++;
        }
        // The first regular row must be the moment saved last, of length 19.
        assertEquals(19.0, moments.get(newest).getLength(), 0);

        // Nothing more loads until the user first reaches the end of the list, which loads the next page.
        Thread.sleep(300);
        assertEquals(15 + featured, Wait.until(adapter::getAdapterItemCount).intValue());
        // Bringing the last row into view reaches the end of the list. The next page adds up to 15
        // more regular moments, so with 20 regular ones the count becomes 20 plus the featured
        // ones.
        MomentFixtures.row(list, adapter.getItemCount() - 1);
        Wait.until(() -> adapter.getAdapterItemCount() == Math.min(30, regular) + featured);

        // A double tap on the toolbar goes back to the top.
        View toolbar = home.getView().findViewById(R.id.toolbar);
        tap(toolbar);
        tap(toolbar);
        // Runs what the two taps posted before the first visible position is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // Row 0 is the order-5 featured moment, and it opens the event screen rather than the
        // details screen.
        MomentFixtures.row(list, 0).findViewById(R.id.layoutFrame).performClick();
        Intent event = Wait.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(EventActivity_.class.getName(), event.getComponent().getClassName());
        MomentFixtures.row(list, newest).findViewById(R.id.layoutFrame).performClick();
        Intent details = Wait.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MomentDetailsActivity_.class.getName(), details.getComponent().getClassName());
        assertEquals(moments.get(newest).getObjectId(), ((Moment) details.getParcelableExtra("moment")).getObjectId());

        // Signed out, a like asks for registration.
        MomentFixtures.row(list, newest).findViewById(R.id.layoutFavour).performClick();
        assertEquals(activity.getString(R.string.you_need_login), Wait.until(ShadowToast::getTextOfLatestToast));
        Intent register = Wait.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(RegisterStep1Activity_.class.getName(), register.getComponent().getClassName());

        // Signed in, a like toggles the user's Favour and the count.
        MomentFixtures.user("Liker");
        // The user signed up just above is now current, so this like is not turned away.
        Moment liked = moments.get(newest);
        // newest is changed in the loop above and so is not effectively final; the copy at is what
        // the lambdas below capture.
        int at = newest;
        MomentFixtures.row(list, at).findViewById(R.id.layoutFavour).performClick();
        // A tap while the like is still saving is ignored, so the next one waits for the save.
        Field favouring = MomentFeedFragment.class.getDeclaredField("favouring");
        favouring.setAccessible(true);
        // home is likewise reassigned in its loop, so feed is the copy the lambda captures.
        Fragment feed = home;
        // Waiting for a count of 1 and for favouring to read false makes sure the save has ended,
        // so the next tap is not ignored. String.valueOf turns the Boolean read by reflection into
        // text for the comparison.
        Wait.until(() -> adapter.getMoments().get(at).getFavourCount() == 1 && "false".equals(String.valueOf(favouring.get(feed))));
        MomentFixtures.row(list, at).findViewById(R.id.layoutFavour).performClick();
        Wait.until(() -> adapter.getMoments().get(at).getFavourCount() == 0);
        List<Favour> favours = AVQuery.getQuery(Favour.class).whereEqualTo("moment", liked).find();
        // The unlike sets the user's single Favour to false instead of adding a second record.
        assertEquals(1, favours.size());
        assertEquals(false, favours.get(0).isFavour());

        // Of two quick taps while the server is slow (its lock held), only the first toggles.
        synchronized (Class.forName("com.avos.avoscloud.LocalCloud")) {
            View like = MomentFixtures.row(list, at).findViewById(R.id.layoutFavour);
            // Both taps happen while this thread holds the lock, and the 100 ms sleep keeps it
            // held after them, so the second tap falls while the first like is still saving.
            like.performClick();
            like.performClick();
            Thread.sleep(100);
        }
        Wait.until(() -> adapter.getMoments().get(at).getFavourCount() == 1 && "false".equals(String.valueOf(favouring.get(feed))));
        // One toggle from 0 gives a count of 1 and sets the Favour back to true.
        assertEquals(true, AVQuery.getQuery(Favour.class).whereEqualTo("moment", liked).find().get(0).isFavour());
    }
}
