/*
 * Exercises the event screen for a moment fixture: the screen loads the event link into a web
 * view, shows favour and comment counts, and routes taps. The test first runs signed out, so a
 * favour tap must redirect to registration and record the event screen in PendingNavigation. It
 * then creates a user, favours successfully, and finally deletes the moment so that the next tap
 * fails. PendingNavigation is a shared singleton and is cleared at both start and end so the
 * recorded entry does not reach other tests.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.Favour;
import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.ui.login.RegisterStep1Activity_;
import com.lorvovel.fishing.ui.login.Wait;
import com.lorvovel.fishing.utils.PendingNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventActivityTest {

    /**
     * Reads the favour label, which is the localized favour word followed by the count in
     * parentheses, for example the word plus "(3)".
     */
    private static String favourText(EventActivity_ activity) {
        return ((TextView) activity.findViewById(R.id.textFavour)).getText().toString();
    }

    @Test
    public void showsTheLinkWithFavourAndComments() throws Exception {
        PendingNavigation.getInstance().clear();
        Moment event = MomentFixtures.moment(MomentFixtures.user("Organiser"), 2, false);
        AVUser.logOut();
        EventActivity_ activity = Robolectric.buildActivity(EventActivity_.class,
                MomentFixtures.open(EventActivity_.class, event)).setup().get();
        String likes = activity.getString(R.string.favour);
        // Both counts are filled in asynchronously, so nothing is asserted until the favour label
        // shows 3 and the comment label has some text.
        Wait.until(() -> favourText(activity).equals(likes + "(3)")
                && ((TextView) activity.findViewById(R.id.textComment)).length() > 0);
        assertEquals("http://example.com/event", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.comment) + "(2)",
                ((TextView) activity.findViewById(R.id.textComment)).getText().toString());

        activity.findViewById(R.id.layoutComment).performClick();
        // The comment row opens the comment list screen.
        assertEquals(CommentListActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ShadowToast.reset();
        activity.findViewById(R.id.layoutFavour).performClick();
        // The registration screen may be started after the click returns, so the next started
        // activity is polled rather than read once.
        Intent register = Wait.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(RegisterStep1Activity_.class.getName(), register.getComponent().getClassName());
        assertEquals(activity.getString(R.string.you_need_login), ShadowToast.getTextOfLatestToast());
        // The recorded entry's key is the event screen class, which ties the pending navigation to
        // this screen.
        assertEquals(EventActivity_.class, PendingNavigation.getInstance().peek().getKey());

        // A second fixture user is created before the next tap, which is then expected to raise
        // the count from 3 to 4 instead of redirecting.
        MomentFixtures.user("Angler Zhao");
        activity.findViewById(R.id.layoutFavour).performClick();
        Wait.until(() -> favourText(activity).equals(likes + "(4)"));

        // With the moment gone from the server its save fails: the unlike is undone and the user told.
        event.delete();
        ShadowToast.reset();
        activity.findViewById(R.id.layoutFavour).performClick();
        assertEquals(activity.getString(R.string.network_connected_error), Wait.until(ShadowToast::getTextOfLatestToast));
        // Querying the server's Favour row for this moment shows it still reads true after the
        // failed tap.
        assertEquals(true, AVQuery.getQuery(Favour.class).whereEqualTo("moment", event).find().get(0).isFavour());
        // Cleared again because the entry recorded by the signed-out tap would otherwise remain in
        // the shared singleton for later tests.
        PendingNavigation.getInstance().clear();
    }
}
