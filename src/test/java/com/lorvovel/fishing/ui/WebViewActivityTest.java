/*
 * Checks that the web view screen, opened with title and url extras, shows the title as its own
 * title, loads the url into R.id.webView and has JavaScript switched on.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.webkit.WebView;

import com.lorvovel.fishing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void showsThePageUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity_.class)
                .putExtra("title", "Help").putExtra("url", "file:///android_asset/help.html");
        // setup() takes the activity through create, start and resume, so the layout is inflated
        // and the page already requested before anything is checked.
        WebViewActivity_ activity = Robolectric.buildActivity(WebViewActivity_.class, intent).setup().get();

        assertEquals("Help", activity.getTitle().toString());
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("file:///android_asset/help.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(true, webView.getSettings().getJavaScriptEnabled());
    }
}
