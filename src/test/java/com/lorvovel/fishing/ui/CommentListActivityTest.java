/*
 * Checks the comment list for a moment. The first 20 comments load on opening and the rest only
 * when the list is scrolled to its end. A RESULT_OK return from AddCommentActivity_ reloads the
 * first page. A row click opens a reply to that comment. A signed-out add sends the user to
 * registration and records where to come back. The stored comment count is read back through
 * MomentRepo after a comment and a reply are added.
 */
package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.StartApp;
import com.lorvovel.fishing.adapter.CommentAdapter;
import com.lorvovel.fishing.leancloud.model.Comment;
import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.leancloud.query.MomentRepo;
import com.lorvovel.fishing.ui.login.RegisterStep1Activity_;
import com.lorvovel.fishing.ui.login.Wait;
import com.lorvovel.fishing.utils.PendingNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {

    static void scrollToEnd(RecyclerView list) {
        // Scrolls to the last loaded item and gives the looper 100 ms, which lets the list ask for
        // the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static Comment comment(Moment moment, String content) throws Exception {
        Comment comment = new Comment();
        comment.setContent(content);
        comment.setMoment(moment);
        // Written as the current user, and saved before returning so the list and repositories can
        // find it.
        comment.setUser(AVUser.getCurrentUser());
        comment.save();
        return comment;
    }

    @Test
    public void listsPagesOpensAddAndReplyAndReloadsOnReturn() throws Exception {
        AVUser author = MomentFixtures.user("Angler Li");
        Moment moment = MomentFixtures.moment(author, 1, true);
        // 25 comments make one full page of 20 and a second page of 5.
        for (int i = 1; i <= 25; i++) {
            comment(moment, "comment " + i);
        }
        CommentListActivity_ activity = Robolectric.buildActivity(CommentListActivity_.class,
                MomentFixtures.open(CommentListActivity_.class, moment)).setup().get();
        RecyclerView list = StartApp.find(activity.findViewById(R.id.recyclerView), RecyclerView.class);
        CommentAdapter adapter = (CommentAdapter) list.getAdapter();
        Wait.until(() -> adapter.getAdapterItemCount() == 20);
        assertEquals("comment 1", adapter.getComments().get(0).getContent());

        // The next page loads when the user reaches the end, not before.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, adapter.getAdapterItemCount());
        scrollToEnd(list);
        Wait.until(() -> adapter.getAdapterItemCount() == 25);
        assertEquals("comment 25", adapter.getComments().get(24).getContent());

        // A comment and then a reply, added from the list, raise the moment's stored count by two.
        shadowOf(activity).clickMenuItem(R.id.menuAddComment);
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCommentActivity_.class.getName(), add.getComponent().getClassName());
        assertFalse(add.hasExtra("comment"));
        AddCommentActivityTest.publish(add, "Nice fish, what bait?");
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, null);
        // Returning RESULT_OK reloads from the first page: 26 comments exist, but only 20 show.
        Wait.until(() -> adapter.getAdapterItemCount() == 20);

        // Row 1 is the second comment; its intent carries that comment for the reply.
        MomentFixtures.row(list, 1).performClick();
        Intent reply = shadowOf(activity).getNextStartedActivity();
        assertEquals(adapter.getComments().get(1).getObjectId(), ((Comment) reply.getParcelableExtra("comment")).getObjectId());
        AddCommentActivityTest.publish(reply, "Maggots, 2 m deep");
        // 25, plus the comment, plus the reply, makes 27.
        assertEquals(27, new MomentRepo().findMomentsByUser(author, 0, 10).get(0).getCommentCount());
        scrollToEnd(list);
        // Scrolling loads the remaining 7, which makes 27.
        Wait.until(() -> adapter.getAdapterItemCount() == 27);

        AVUser.logOut();
        // PendingNavigation is a singleton, so it is emptied before and after to keep other tests'
        // entries out of the peek.
        PendingNavigation.getInstance().clear();
        shadowOf(activity).clickMenuItem(R.id.menuAddComment);
        assertEquals(RegisterStep1Activity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The pending entry points back to the comment list for after signing up.
        assertEquals(CommentListActivity_.class, PendingNavigation.getInstance().peek().getKey());
        PendingNavigation.getInstance().clear();
    }
}
