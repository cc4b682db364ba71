/*
 * Builds the ranking screen with no user signed in, over moments saved under a category with
 * objectId "fc-catfish". It checks that the fifth tab lists that category's moments longest first,
 * opens details on a click, and still lists them after the activity is recreated. Tabs come from
 * the category ranking, so the test waits for all five before choosing one.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.StartApp;
import com.lorvovel.fishing.adapter.RankingAdapter;
import com.lorvovel.fishing.leancloud.model.FishCategory;
import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.ui.login.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest {

    @Test
    public void tabsFromTheCategoryRanksListTheirMomentsLongestFirst() throws Exception {
        FishCategory catfish = AVObject.createWithoutData(FishCategory.class, "fc-catfish");
        AVUser user = MomentFixtures.user("Ranker");
        // Lengths 30, 55 and 42 share first argument 1. The moment made with 2 and length 99 must
        // not appear, which the count of 3 confirms.
        MomentFixtures.moment(1, user, catfish, 30, 0);
        MomentFixtures.moment(1, user, catfish, 55, 0);
        MomentFixtures.moment(1, user, catfish, 42, 0);
        MomentFixtures.moment(2, user, catfish, 99, 0);
        // The screen is built with no current user.
        AVUser.logOut();

        ActivityController<RankingActivity_> controller = Robolectric.buildActivity(RankingActivity_.class).setup().visible();
        RankingActivity_ activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        Wait.until(() -> tabs.getTabCount() == 5);
        assertEquals("鲫鱼", tabs.getTabAt(0).getText().toString());
        assertEquals("鲶鱼", tabs.getTabAt(4).getText().toString());

        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Tab 4 is the catfish tab. Switching without animation and idling lets its page create
        // its view.
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(4);
        RecyclerView list = StartApp.find(page.getView(), RecyclerView.class);
        RankingAdapter adapter = (RankingAdapter) list.getAdapter();
        // Longest first gives 55, 42, 30, so checking the two ends proves the order.
        Wait.until(() -> adapter.getAdapterItemCount() == 3);
        assertEquals(55.0, adapter.getMoments().get(0).getLength(), 0);
        assertEquals(30.0, adapter.getMoments().get(2).getLength(), 0);

        // Measuring and laying out at 480×800 creates the row views, so the first holder can be
        // looked up.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("Ranker", ((TextView) first.itemView.findViewById(R.id.textName)).getText().toString());
        first.itemView.performClick();
        Intent details = Wait.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MomentDetailsActivity_.class.getName(), details.getComponent().getClassName());
        // Details get the clicked moment, the 55 one, which also shows the top row is the longest.
        assertEquals(55.0, ((Moment) details.getParcelableExtra("moment")).getLength(), 0);

        // Made anew (e.g. turned), the ranking shown on top lists the category's moments again.
        android.support.v4.app.Fragment ranking = controller.recreate().get().getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
        // The recreated activity holds the ranking as the fragment in fragmentContainer, and its
        // pager is found in that fragment's view.
        ViewPager again = ranking.getView().findViewById(R.id.viewPager);
        Wait.until(() -> again.getAdapter().getCount() == 5);
        again.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Page 4's fragment is fetched through the new pager's adapter, not the old one.
        RecyclerView shown = StartApp.find(((android.support.v4.app.FragmentPagerAdapter) again.getAdapter()).getItem(4).getView(), RecyclerView.class);
        Wait.until(() -> ((RankingAdapter) shown.getAdapter()).getAdapterItemCount() == 3);
    }
}
