/*
 * Checks the about screen's title and its three rows. The agreement row opens WebViewActivity_
 * with a title and URL, the site row opens it with the site URL, and the welcome row opens
 * GuideActivity_. Each click is checked right after it, because getNextStartedActivity hands out
 * started intents in order.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;

import com.lorvovel.fishing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void rowsOpenTheAgreementTheSiteAndTheWelcomePages() {
        AboutUsActivity_ activity = Robolectric.buildActivity(AboutUsActivity_.class).setup().get();
        assertEquals(activity.getString(R.string.about_us), activity.getTitle().toString());

        // Each row is clicked and its intent taken before the next click, so every intent matches
        // its own row.
        activity.findViewById(R.id.layoutUserService).performClick();
        Intent service = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity_.class.getName(), service.getComponent().getClassName());
        assertEquals(activity.getString(R.string.user_service), service.getStringExtra("title"));
        assertEquals(activity.getString(R.string.user_service_url), service.getStringExtra("url"));

        activity.findViewById(R.id.layoutAboutSite).performClick();
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity_.class.getName(), site.getComponent().getClassName());
        assertEquals(activity.getString(R.string.site_url), site.getStringExtra("url"));

        activity.findViewById(R.id.layoutWelcome).performClick();
        assertEquals(GuideActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
