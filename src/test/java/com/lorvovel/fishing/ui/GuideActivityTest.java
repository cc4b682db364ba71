/*
 * Checks the onboarding pager: four pages, a start button shown only on the last page, and that
 * button opening the main screen and finishing the guide. Pages are looked up by title text,
 * because the pager's children are not kept in adapter order and only pages near the current one
 * exist.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lorvovel.fishing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /** The page of the pager whose title shows the given text. */
    private static View page(ViewPager pager, String title) {
        // Returns null when no attached page shows the title, for example a page outside the range
        // the pager keeps.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (title.contentEquals(((TextView) child.findViewById(R.id.textGuideTitle)).getText())) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void fourPagesAndTheLastStartsTheMainScreen() {
        // visible() attaches the window so the pager lays out and creates its first pages.
        GuideActivity_ activity = Robolectric.buildActivity(GuideActivity_.class).setup().visible().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());

        View first = page(pager, activity.getString(R.string.guide_title1));
        // The start button on the first page is invisible, not gone.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.btnStart).getVisibility());

        // Jumps straight to the last index without scrolling, then idles the main looper so the
        // pager creates the pages around index 3 before the lookup.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        View last = page(pager, activity.getString(R.string.guide_title4));
        assertNotNull(last);
        View start = last.findViewById(R.id.btnStart);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(activity.getString(R.string.guide_content4), ((TextView) last.findViewById(R.id.textGuideContent)).getText().toString());

        start.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
        // The guide finishes itself after starting the main screen.
        assertTrue(activity.isFinishing());
    }
}
