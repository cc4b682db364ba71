/*
 * Drives the drafts screen through Robolectric against twelve locally saved drafts. The list shows
 * the newest ten, and reaching the end loads the rest. Each delete, confirmed in a dialog, brings
 * the list back to a first page of ten. One adapter is read throughout, and each step waits for
 * its count before the next row is clicked, because the rows it clicks shift as drafts leave.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.StartApp;
import com.lorvovel.fishing.adapter.MyDraftAdapter;
import com.lorvovel.fishing.database.DraftDao;
import com.lorvovel.fishing.database.model.MyDraft;
import com.lorvovel.fishing.ui.login.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyDraftActivityTest {

    @Test
    public void listsDeletesPagesAndPublishesDrafts() throws Exception {
        AVUser user = MomentFixtures.user("Angler");
        // Each draft is marked by content "draft i" and paths "/src/i" and "/sized/i". The short
        // pause keeps the saves apart in time, and the list is expected newest first, so "draft
        // 11" heads it.
        for (int i = 0; i < 12; i++) {
            new DraftDao().saveDraft("/src/" + i, "/sized/" + i, "draft " + i, i, "", 0, 0, user.getObjectId(), "");
            Thread.sleep(2);
        }

        ActivityController<MyDraftActivity_> controller = Robolectric.buildActivity(MyDraftActivity_.class).create().start().resume();
        MyDraftActivity_ activity = controller.get();
        RecyclerView list = StartApp.find(activity.findViewById(R.id.recyclerView), RecyclerView.class);
        MyDraftAdapter adapter = (MyDraftAdapter) list.getAdapter();
        Wait.until(() -> adapter.getAdapterItemCount() == 10);
        controller.visible();
        assertEquals("draft 11", ((TextView) MomentFixtures.row(list, 0).findViewById(R.id.textContent)).getText().toString());

        // The first arrival at the end loads the next page.
        list.scrollToPosition(10);
        // Ten from the first page plus the two oldest drafts make 12.
        Wait.until(() -> adapter.getAdapterItemCount() == 12);

        MomentFixtures.row(list, 0).findViewById(R.id.layoutDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.are_you_sure_delete), confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        // Deleting "draft 11" leaves eleven drafts, yet the count drops to 10, not 11: the list
        // starts again from its first page, now headed by "draft 10".
        Wait.until(() -> adapter.getAdapterItemCount() == 10 && adapter.getDrafts().get(0).getContent().equals("draft 10"));

        list.scrollToPosition(10);
        // Reaching the end again fetches the one remaining draft, "draft 0", which lands at index
        // 10.
        Wait.until(() -> adapter.getAdapterItemCount() == 11);
        assertEquals("draft 0", adapter.getDrafts().get(10).getContent());

        // Row 1 is now "draft 9". Publishing it starts the publish screen with publishType 2 and
        // the draft itself under "categoryFish", and its source path "/src/9" identifies it.
        MomentFixtures.row(list, 1).findViewById(R.id.layoutPublish).performClick();
        Intent publish = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublishActivity_.class.getName(), publish.getComponent().getClassName());
        assertEquals(2, publish.getIntExtra("publishType", 0));
        assertEquals("/src/9", ((MyDraft) publish.getParcelableExtra("categoryFish")).getSrcPath());

        // A second confirm deletes the draft it was shown for.
        MomentFixtures.row(list, 0).findViewById(R.id.layoutDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // "draft 10" was at row 0, so once it is gone "draft 9" heads the list.
        Wait.until(() -> adapter.getDrafts().get(0).getContent().equals("draft 9"));
    }
}
