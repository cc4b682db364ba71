/*
 * Checks that the user's fishing screen pages the expected user's moments ten at a time and opens
 * a moment's details on a click. A moment by another user is saved first, so the check that every
 * listed moment belongs to that user can actually fail.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.StartApp;
import com.lorvovel.fishing.adapter.MyMomentAdapter;
import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.ui.login.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFishingActivityTest {

    @Test
    public void listsTheUsersMomentsTenAPageAndOpensOne() throws Exception {
        AVUser other = MomentFixtures.user("Angler Wu");
        MomentFixtures.moment(other, 1, false);
        // Created last, this user is the one whose twelve moments the screen is expected to list,
        // not the first user's.
        AVUser me = MomentFixtures.user("Angler Li");
        for (int i = 0; i < 12; i++) {
            MomentFixtures.moment(me, 1, false);
        }
        MyFishingActivity_ activity = Robolectric.buildActivity(MyFishingActivity_.class).setup().get();
        RecyclerView list = StartApp.find(activity.findViewById(R.id.recyclerView), RecyclerView.class);
        MyMomentAdapter adapter = (MyMomentAdapter) list.getAdapter();
        Wait.until(() -> adapter.getAdapterItemCount() == 10);
        // Lets pending main-thread work run before the scroll, so the first page is settled when
        // the end is reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // The first arrival at the end loads the next page.
        CommentListActivityTest.scrollToEnd(list);
        // Twelve moments means ten on the first page and two on the second, and the other user's
        // moment never appears.
        Wait.until(() -> adapter.getAdapterItemCount() == 12);
        for (Moment moment : adapter.getMoments()) {
            assertEquals(me.getObjectId(), moment.getUser().getObjectId());
        }

        MomentFixtures.row(list, 0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MomentDetailsActivity_.class.getName(), details.getComponent().getClassName());
        // The details screen receives the clicked moment under "moment", and the matching objectId
        // shows it is row 0's.
        assertEquals(adapter.getMoments().get(0).getObjectId(), ((Moment) details.getParcelableExtra("moment")).getObjectId());
    }
}
