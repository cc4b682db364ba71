/*
 * Checks the add-comment screen, which publishes a reply to a comment on a moment. publish builds
 * a fresh screen for one attempt, sets the text, presses publish and returns the toast;
 * CommentListActivityTest reuses it. The test runs through the failures in order: empty text, no
 * moment in the intent, then no user signed in. After that comes a successful reply, whose stored
 * data and comment count are read back from the repositories.
 */
package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.Comment;
import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.leancloud.query.CommentRepo;
import com.lorvovel.fishing.leancloud.query.MomentRepo;
import com.lorvovel.fishing.ui.login.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddCommentActivityTest {

    /**
     * Every call uses a new activity, so the result of one attempt never leaks into the next.
     */
    static String publish(Intent intent, String text) throws Exception {
        AddCommentActivity_ activity = Robolectric.buildActivity(AddCommentActivity_.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.editAddComment)).setText(text);
        ShadowToast.reset();
        shadowOf(activity).clickMenuItem(R.id.menuPublish);
        return Wait.until(ShadowToast::getTextOfLatestToast);
    }

    @Test
    public void savesTheReplyAndCountsIt() throws Exception {
        AVUser author = MomentFixtures.user("Angler Li");
        Moment moment = MomentFixtures.moment(author, 1, true);
        Comment first = CommentListActivityTest.comment(moment, "Nice fish");
        // The stored count is made to match the single comment saved so far.
        moment.setCommentCount(1);
        moment.save();
        Intent intent = MomentFixtures.open(AddCommentActivity_.class, moment);
        // With a "comment" extra, the new comment is a reply to first.
        intent.putExtra("comment", first);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.comment_cant_be_empty), publish(intent, ""));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_please_restart_app),
                publish(new Intent(RuntimeEnvironment.getApplication(), AddCommentActivity_.class), "Thanks"));
        AVUser.logOut();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.you_need_login), publish(intent, "Thanks"));

        // Signs back in with the password the fixtures gave the author.
        AVUser.loginByMobilePhoneNumber(author.getMobilePhoneNumber(), "secret1");
        // A comment added elsewhere after the moment was loaded is counted too.
        CommentListActivityTest.comment(moment, "Big one");
        AddCommentActivity_ activity = Robolectric.buildActivity(AddCommentActivity_.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.editAddComment)).setText("Thanks");
        ShadowToast.reset();
        shadowOf(activity).clickMenuItem(R.id.menuPublish);
        // Waits for this exact toast, since the toast text can be read while it is still null.
        Wait.until(() -> activity.getString(R.string.publish_finish).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        List<Comment> comments = new CommentRepo().findComments(moment, 0, 10);
        // Index 2 is the third comment: after first and "Big one".
        assertEquals("Thanks", comments.get(2).getContent());
        assertEquals(first.getObjectId(), comments.get(2).getComment().getObjectId());
        // first, "Big one" and "Thanks" make 3, although the moment was loaded with a count of 1.
        assertEquals(3, new MomentRepo().findMomentsByUser(author, 0, 10).get(0).getCommentCount());
    }
}
