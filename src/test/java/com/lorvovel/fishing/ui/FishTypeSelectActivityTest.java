/*
 * Tests the fish-category picker with a limit of one and with a limit of six. open() passes the
 * limit as the maxSelectedCount extra and waits for the background category load to fill the tag
 * groups, so the tests can click tags directly. The choice comes back in the categoryFish extra: a
 * single parcelable FishCategory when the limit is 1, a list of them when it is six.
 */
package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.FishCategory;
import com.lorvovel.fishing.ui.login.Wait;
import com.lorvovel.fishing.ui.widget.interestTag.FlowTagLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FishTypeSelectActivityTest {

    private FishTypeSelectActivity_ open(int maxSelectedCount) throws Exception {
        Intent intent = new Intent().putExtra("maxSelectedCount", maxSelectedCount);
        FishTypeSelectActivity_ activity = Robolectric.buildActivity(FishTypeSelectActivity_.class, intent).setup().get();
        // The groups fill in from the fish categories once the background load is done.
        Wait.until(() -> activity.flowTag1.getChildCount() > 0 && activity.flowTag2.getChildCount() > 0);
        return activity;
    }

    @Test
    public void singleChoiceReturnsTheLastTouchedCategory() throws Exception {
        FishTypeSelectActivity_ activity = open(1);
        // The first group's title has been filled in once the categories loaded.
        assertFalse(((TextView) activity.findViewById(R.id.textFishType1)).getText().toString().isEmpty());

        // With a limit of one, a tap in another group clears the earlier choice, so after tapping
        // in group 1 and then group 2 only the group 2 tag is selected.
        activity.flowTag1.getChildAt(0).performClick();
        activity.flowTag2.getChildAt(1).performClick();
        assertEquals(0, activity.flowTag1.getSelectedCount());
        assertTrue(activity.flowTag2.getChildAt(1).isSelected());

        // Confirming from the menu finishes the screen with RESULT_OK and the chosen category.
        shadowOf(activity).clickMenuItem(R.id.menuConfirm);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        FishCategory chosen = shadowOf(activity).getResultIntent().getParcelableExtra("categoryFish");
        TextView tagText = activity.flowTag2.getChildAt(1).findViewById(R.id.textContent);
        // The returned category's name must equal the text of the tag tapped last.
        assertEquals(tagText.getText().toString(), chosen.getName());
    }

    @Test
    public void multiChoiceStopsAtSixAcrossTheGroups() throws Exception {
        FishTypeSelectActivity_ activity = open(6);
        FlowTagLayout[] groups = {activity.flowTag1, activity.flowTag2, activity.flowTag3, activity.flowTag4};
        int touched = 0;
        for (FlowTagLayout group : groups) {
            // Taps tags in order across the four groups; touched is shared by all groups, so
            // exactly seven taps happen even when they span several groups.
            for (int i = 0; i < group.getChildCount() && touched < 7; i++, touched++) {
                group.getChildAt(i).performClick();
            }
        }
        assertEquals(7, touched);
        int selected = 0;
        for (FlowTagLayout group : groups) {
            selected += group.getSelectedCount();
        }
        // The seventh tap is refused, leaving six selected in total across the groups.
        assertEquals(6, selected);
        Wait.until(ShadowToast::getTextOfLatestToast);
        // The refused tap shows the limit toast.
        assertEquals(activity.getString(R.string.touch_the_limit), ShadowToast.getTextOfLatestToast());

        shadowOf(activity).clickMenuItem(R.id.menuConfirm);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // With more than one allowed, the result is a list holding all six categories.
        assertEquals(6, shadowOf(activity).getResultIntent().getParcelableArrayListExtra("categoryFish").size());
    }
}
