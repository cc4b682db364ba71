/*
 * Tests the feedback chat screen: paged loading of the user's saved messages, sending text and
 * pictures with their processing and failure states, and the emoji panel. Messages are seeded with
 * FeedbackMessage.save and explicit addedAt times so their display order is known. Every test
 * opens the screen through open(), which resets toasts and keeps the controller so close() can
 * destroy it afterwards. Loading and sending finish off the test thread, so assertions wait on the
 * adapter, the spinner or a toast instead of reading at once. Tests that never create a user check
 * the failure paths for load, send and picture upload.
 */
package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVUser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.adapter.FeedbackAdapter;
import com.lorvovel.fishing.leancloud.model.FeedbackMessage;
import com.lorvovel.fishing.leancloud.query.FeedbackMessageRepo;
import com.lorvovel.fishing.model.FeedbackImageMessage;
import com.lorvovel.fishing.model.FeedbackTextMessage;
import com.lorvovel.fishing.ui.widget.resize.AutoHeightLayout;
import com.lorvovel.fishing.ui.widget.text.SpanBuilder;

import org.junit.After;
import com.lorvovel.fishing.ui.login.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * Holds the controller from the most recent open() so close() can destroy that activity; it
     * stays null when a test never opens one.
     */
    private ActivityController<FeedbackActivity_> controller;

    @After
    public void close() {
        if (controller != null) {
            controller.destroy();
        }
        // Logging out after each test keeps a user created by one test from letting the next
        // test's load or send succeed.
        AVUser.logOut();
    }

    /**
     * Seeds one text message stamped with a chosen addedAt in milliseconds; tests save these out
     * of order to show the screen sorts by this time and not by save order.
     */
    private static void saveText(String content, long addedAt) throws Exception {
        FeedbackMessage message = new FeedbackMessage(new FeedbackTextMessage(content));
        message.setAddedAt(new Date(addedAt));
        message.save();
    }

    private FeedbackActivity_ open() {
        ShadowToast.reset();
        // setup() runs create, start and resume, so the first load has already begun when this
        // returns.
        controller = Robolectric.buildActivity(FeedbackActivity_.class).setup();
        return controller.get();
    }

    /**
     * The list's adapter; its getMessages() list is in display order, oldest at index 0.
     */
    private static FeedbackAdapter adapter(Activity activity) {
        return (FeedbackAdapter) ((RecyclerView) activity.findViewById(R.id.chatRecyclerView)).getAdapter();
    }

    private static boolean refreshing(Activity activity) {
        return ((SwipeRefreshLayout) activity.findViewById(R.id.refreshLayout)).isRefreshing();
    }

    /**
     * A swipe gesture is not simulated; instead the layout's private refresh listener is fetched
     * by reflection and called, which relies on the support library naming that field mListener.
     */
    private static void pullDown(Activity activity) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.refreshLayout))).onRefresh();
    }

    private static List<String> contents(Activity activity) {
        List<String> contents = new ArrayList<>();
        for (FeedbackMessage message : adapter(activity).getMessages()) {
            contents.add(message.getContent());
        }
        return contents;
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.chatRecyclerView);
        // A measure and layout pass at 480 by 4000 pixels makes the RecyclerView bind its rows, so
        // findViewHolderForAdapterPosition can return a holder; the tall height keeps several rows
        // on screen together.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void opensWithTheUsersMessagesOldestFirstAndNoMoreBelowAPage() throws Exception {
        AVUser user = MomentFixtures.user("Angler");
        File avatar = File.createTempFile("avatar", ".png");
        user.put("avatar", AVFile.withFile("avatar.png", avatar));
        user.save();
        // Saved newest first, "second" at 2000 ms before "first" at 1000 ms, so reading back first
        // then second proves the sort by addedAt.
        saveText("second", 2000);
        saveText("first", 1000);
        FeedbackActivity_ activity = open();

        Wait.until(() -> adapter(activity).getItemCount() == 2);
        assertEquals(List.of("first", "second"), contents(activity));
        assertFalse(refreshing(activity));
        // The avatar file was attached to the user above, and waiting for a controller on row 1's
        // avatar view shows the image was set on a sent row.
        Wait.until(() -> ((SimpleDraweeView) row(activity, 1).findViewById(R.id.imageAvatar)).getController());

        // With only two messages the first page was not full, so pulling down must show the
        // no-more toast and stop the spinner instead of loading.
        pullDown(activity);
        Wait.until(ShadowToast::getTextOfLatestToast);
        assertEquals(activity.getString(R.string.theres_no_more_feedback), ShadowToast.getTextOfLatestToast());
        assertFalse(refreshing(activity));
    }

    @Test
    public void aFailedLoadStopsTheSpinner() throws Exception {
        // No user is signed in here, so the initial query fails, and the screen must both toast
        // and turn its spinner off.
        FeedbackActivity_ activity = open();
        Wait.until(ShadowToast::getTextOfLatestToast);
        assertEquals(activity.getString(R.string.load_feedback_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(refreshing(activity));
    }

    @Test
    public void pullingDownLoadsTheOlderPage() throws Exception {
        MomentFixtures.user("Angler");
        // Sixteen messages at 1 to 16 seconds, one more than a page of 15, so the first load holds
        // m2 to m16 and leaves m1 for the pull.
        for (int i = 1; i <= 16; i++) {
            saveText("m" + i, i * 1000L);
        }
        FeedbackActivity_ activity = open();
        Wait.until(() -> adapter(activity).getItemCount() == 15);
        assertEquals("m2", contents(activity).get(0));
        assertEquals("m16", contents(activity).get(14));
        RecyclerView list = activity.findViewById(R.id.chatRecyclerView);
        // Waits until the list has scrolled so that the newest row, position 14, is the last one
        // visible.
        Wait.until(() -> ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() == 14);

        pullDown(activity);
        // The older page is put in front: the count becomes 16 and m1 lands at index 0.
        Wait.until(() -> adapter(activity).getItemCount() == 16);
        assertEquals("m1", contents(activity).get(0));
        assertFalse(refreshing(activity));
    }

    @Test
    public void sendsATextThenTheTipsFollow() throws Exception {
        MomentFixtures.user("Angler");
        FeedbackActivity_ activity = open();
        Wait.until(() -> !refreshing(activity));
        EditText box = activity.findViewById(R.id.msgEditView);
        View send = activity.findViewById(R.id.sendButton);

        // Text made only of spaces and a newline must be ignored by the send button and add no
        // row.
        box.setText("  \n ");
        send.performClick();
        assertEquals(0, adapter(activity).getItemCount());

        box.setText("hello");
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        // The box is cleared and the row added right away, before the save completes, with its
        // processing flag set.
        assertEquals("", box.getText().toString());
        FeedbackMessage sent = adapter(activity).getMessages().get(0);
        assertEquals("hello", sent.getContent());
        assertTrue(sent.isShowProcessing());

        // Once the save succeeds a second message, the tips reply, is appended, so the count
        // reaches 2 and the processing flag has gone off.
        Wait.until(() -> adapter(activity).getItemCount() == 2);
        assertFalse(sent.isShowProcessing());
        assertFalse(sent.isShowSendFail());
        FeedbackMessage tips = adapter(activity).getMessages().get(1);
        assertEquals(activity.getString(R.string.we_will_connect_you_soon), tips.getContent());
        assertFalse(tips.isUserSend());
        // Both rows must be persisted: the repository's first page, offset 0 and size 15, has to
        // reach two messages.
        Wait.until(() -> new FeedbackMessageRepo().findFeedbackMessages(0, 15).size() == 2);
    }

    @Test
    public void aFailedSendMarksTheRow() throws Exception {
        // Opened with no user, so the send below fails.
        FeedbackActivity_ activity = open();
        Wait.until(() -> !refreshing(activity));
        ((EditText) activity.findViewById(R.id.msgEditView)).setText("lost");
        activity.findViewById(R.id.sendButton).performClick();
        FeedbackMessage sent = adapter(activity).getMessages().get(0);

        Wait.until(sent::isShowSendFail);
        assertFalse(sent.isShowProcessing());
        // Wait.until hands back the toast text once there is one, so it can be compared directly.
        assertEquals(activity.getString(R.string.send_message_fail), Wait.until(ShadowToast::getTextOfLatestToast));
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.layoutSendFail).getVisibility());
        // No tips row follows a failed send, so the count stays at 1.
        assertEquals(1, adapter(activity).getItemCount());
    }

    private static String picture(Activity activity) throws Exception {
        // Writes a real 300 by 200 PNG under the app's external files directory so the picker
        // result names a file whose size can be read back; mkdirs creates the directory in case it
        // is missing.
        File file = new File(activity.getExternalFilesDir(null), "catch.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Imitates the photo picker: the image button starts an activity for result, and the test
     * answers that same intent with RESULT_OK and a one-item SELECTED_PHOTOS list.
     */
    private static void pick(FeedbackActivity_ activity, String path) {
        activity.findViewById(R.id.chooseImageButton).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent result = new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(List.of(path)));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
    }

    @Test
    public void sendsAPictureWithItsSizeAndOpensItOnTap() throws Exception {
        MomentFixtures.user("Angler");
        FeedbackActivity_ activity = open();
        Wait.until(() -> !refreshing(activity));
        String path = picture(activity);
        pick(activity, path);

        FeedbackImageMessage sent = (FeedbackImageMessage) adapter(activity).getMessages().get(0);
        // Width and height come from the picked file, which picture() wrote as 300 by 200.
        assertEquals(300, sent.getImageWidth());
        assertEquals(200, sent.getImageHeight());
        Wait.until(() -> adapter(activity).getItemCount() == 2);
        assertFalse(sent.isShowProcessing());
        assertFalse(sent.isShowSendFail());
        // After upload the image has a remote URL, while the local path still names an existing
        // file.
        assertTrue(sent.getImage().getUrl() != null);
        assertTrue(new File(sent.getLocalPath()).isFile());

        shadowOf(activity).clearNextStartedActivities();
        row(activity, 0).findViewById(R.id.imageMessage).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageBrowserActivity_.class.getName(), browser.getComponent().getClassName());
        assertEquals("file://" + sent.getLocalPath(), browser.getStringExtra("url"));
    }

    @Test
    public void aPictureFromTheServiceShowsAsReceivedAndOpensOnTap() throws Exception {
        MomentFixtures.user("Angler");
        // Seeds two picture messages, a user-sent one at 1000 ms and a received one at 2000 ms, so
        // the sent picture is row 0 and the received one row 1.
        for (boolean userSend : new boolean[] {true, false}) {
            FeedbackMessage message = new FeedbackMessage(new FeedbackImageMessage(MomentFixtures.png(30, 20).getPath()));
            message.setIsUserSend(userSend);
            message.setAddedAt(new Date(userSend ? 1000 : 2000));
            message.save();
        }
        FeedbackActivity_ activity = open();
        Wait.until(() -> adapter(activity).getItemCount() == 2);
        // Sent rows use a layout that has a sending progress bar; the received row checked further
        // down has none.
        assertTrue(row(activity, 0).findViewById(R.id.progressBarSending) != null);
        // A holder that last showed a sending, failed row shows neither state for this sent picture.
        FeedbackAdapter.FeedbackViewHolder sent = (FeedbackAdapter.FeedbackViewHolder) ((RecyclerView) activity.findViewById(R.id.chatRecyclerView)).findViewHolderForAdapterPosition(0);
        // Both indicators are forced visible so that rebinding must hide them.
        sent.sendingProgress.setVisibility(View.VISIBLE);
        sent.sendFailLayout.setVisibility(View.VISIBLE);
        adapter(activity).onBindViewHolder(sent, 0);
        assertEquals(View.GONE, sent.sendingProgress.getVisibility());
        assertEquals(View.GONE, sent.sendFailLayout.getVisibility());
        View received = row(activity, 1);
        assertEquals(null, received.findViewById(R.id.progressBarSending));

        shadowOf(activity).clearNextStartedActivities();
        received.findViewById(R.id.imageMessage).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageBrowserActivity_.class.getName(), browser.getComponent().getClassName());
        // A received picture opens from its remote URL rather than from a local file.
        assertEquals(((FeedbackImageMessage) adapter(activity).getMessages().get(1)).getImage().getUrl(), browser.getStringExtra("url"));
    }

    @Test
    public void aFailedPictureSays() throws Exception {
        FeedbackActivity_ activity = open();
        Wait.until(() -> !refreshing(activity));
        // No user is signed in, so the picture upload fails after the pick.
        pick(activity, picture(activity));
        Wait.until(() -> adapter(activity).getMessages().get(0).isShowSendFail());
        assertEquals(activity.getString(R.string.send_feedback_fail), Wait.until(ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void emojiPanelTypesDeletesWholeTokensAndClosesOnBack() throws Exception {
        MomentFixtures.user("Angler");
        FeedbackActivity_ activity = open();
        Wait.until(() -> !refreshing(activity));
        AutoHeightLayout root = activity.findViewById(R.id.rootLayout);
        View panel = activity.findViewById(R.id.emojiView);
        EditText box = activity.findViewById(R.id.msgEditView);

        activity.findViewById(R.id.emojiButton).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The root layout's keyboardState is read as a raw value; 102 is expected with the panel
        // open.
        assertEquals(102, root.keyboardState);

        box.setText("hi");
        // The cursor goes after "hi" so the emoji tokens are appended there.
        box.setSelection(2);
        panel.findViewWithTag("[smile]").performClick();
        panel.findViewWithTag("[fish]").performClick();
        assertEquals("hi[smile][fish]", box.getText().toString());
        // Each inserted token carries one EmojiSpan, one per token, which is what lets delete act
        // on whole tokens.
        assertEquals(2, box.getText().getSpans(0, box.length(), SpanBuilder.EmojiSpan.class).length);
        // Delete removes "[fish]" as a unit rather than its last character.
        panel.findViewById(R.id.emojiDelete).performClick();
        assertEquals("hi[smile]", box.getText().toString());

        activity.findViewById(R.id.sendButton).performClick();
        Wait.until(() -> adapter(activity).getItemCount() == 2);
        // The sent content stores the emoji character in place of the token, while the shown row
        // turns it back into "[smile]" text with one span.
        assertEquals("hi😊", adapter(activity).getMessages().get(0).getContent());
        CharSequence shown = ((android.widget.TextView) row(activity, 0).findViewById(R.id.textMessage)).getText();
        assertEquals("hi[smile]", shown.toString());
        assertEquals(1, ((Spanned) shown).getSpans(0, shown.length(), SpanBuilder.EmojiSpan.class).length);

        // The emoji button again brings the keyboard, which takes the panel's place.
        activity.findViewById(R.id.emojiButton).performClick();
        int width = root.getWidth(), height = root.getHeight();
        // Halving the root's height stands for the keyboard appearing; the layout pass must set
        // keyboardState to 103 and hide the panel.
        root.layout(0, 0, width, height / 2);
        assertEquals(103, root.keyboardState);
        assertEquals(View.GONE, panel.getVisibility());
        // Tapping the emoji button while the keyboard is up shows the panel again.
        activity.findViewById(R.id.emojiButton).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Giving the root its full height back must leave the panel visible and the state at 102.
        root.layout(0, 0, width, height);
        assertEquals(102, root.keyboardState);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Back first closes the panel and sets keyboardState to 100 instead of finishing the
        // activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(100, root.keyboardState);
        assertFalse(activity.isFinishing());
    }
}
