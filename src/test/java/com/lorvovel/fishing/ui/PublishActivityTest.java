/*
 * Exercises the publish screen end to end. A new post arrives with a picture path, a source path
 * and a length, needs a fish category picked through the selection screen, and on publish saves a
 * moment that the backend's moment list then returns. Pressing back on a new post offers a draft
 * that the local draft store keeps or drops. A draft opened with publishType 2 publishes and
 * closes without opening details. The helpers share the signed-in user and are called in the order
 * open, pick, act.
 */
package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.database.DraftDao;
import com.lorvovel.fishing.database.model.MyDraft;
import com.lorvovel.fishing.leancloud.model.FishCategory;
import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.leancloud.query.MomentRepo;
import com.lorvovel.fishing.ui.login.Wait;
import com.lorvovel.fishing.utils.FishCategoryCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {

    /**
     * Signed in before each test; its id owns the drafts looked up and the moments checked.
     */
    private AVUser user;

    @Before
    public void signIn() throws Exception {
        user = MomentFixtures.user("Angler");
    }

    /** A small picture, as the measure screen hands over. */
    static File picture() throws Exception {
        // An 8×8 PNG in a temp file gives the publish screen a real picture to upload, whereas a
        // missing file takes the failure path.
        File file = File.createTempFile("catch", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private PublishActivity_ openNewPost(String path, String srcPath) {
        // publishType 1 is a new post: the screen reads the sized picture from "path", the source
        // from "srcPath" and the measured length from "length".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity_.class)
                .putExtra("publishType", 1).putExtra("path", path).putExtra("srcPath", srcPath).putExtra("length", 42.5f);
        return Robolectric.buildActivity(PublishActivity_.class, intent).setup().get();
    }

    /**
     * Picks the first category the backend returns and hands it back to the screen as the
     * selection screen would. The request must allow only one choice, through maxSelectedCount 1.
     */
    private FishCategory pickCategory(PublishActivity_ activity) throws Exception {
        activity.findViewById(R.id.layoutFishType).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(FishTypeSelectActivity_.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("maxSelectedCount", 0));
        FishCategory category = AVQuery.getQuery(FishCategory.class).find().get(0);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("categoryFish", category));
        // The result handler runs on the main looper, so idling it lets the label show the name
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(category.getName(), ((TextView) activity.findViewById(R.id.textFishType)).getText().toString());
        return category;
    }

    @Test
    public void publishesACatchThatTheFeedShows() throws Exception {
        File picture = picture();
        PublishActivity_ activity = openNewPost(picture.getPath(), picture.getPath() + ".src");
        activity.findViewById(R.id.imgPhoto).performClick();
        assertEquals(ImageBrowserActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Publishing before a category is chosen is refused with a toast.
        shadowOf(activity).clickMenuItem(R.id.menuPublish);
        assertEquals(activity.getString(R.string.please_select_fish_type), Wait.until(ShadowToast::getTextOfLatestToast));

        FishCategory category = pickCategory(activity);
        ((EditText) activity.findViewById(R.id.editContent)).setText("A fine one");
        shadowOf(activity).clickMenuItem(R.id.menuPublish);

        // Upload and save finish asynchronously, so the test waits until the details screen has
        // been started.
        Intent details = Wait.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MomentDetailsActivity_.class.getName(), details.getComponent().getClassName());
        // A new post hands details the backMainActivity flag, while the draft test below shows
        // that a draft publish starts no screen at all.
        assertTrue(details.getBooleanExtra("backMainActivity", false));
        assertEquals(activity.getString(R.string.publish_finish), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        String id = ((Moment) details.getParcelableExtra("moment")).getObjectId();
        Moment saved = null;
        // Scans up to 1000 moments for the saved id, since the new moment's place in the list is
        // not assumed.
        for (Moment moment : new MomentRepo().findMoments(0, 1000)) {
            if (moment.getObjectId().equals(id)) {
                saved = moment;
            }
        }
        assertNotNull(saved);
        assertEquals(category.getName(), saved.getFishName());
        assertEquals(category.getObjectId(), saved.getFishCategory().getObjectId());
        assertEquals("A fine one", saved.getContent());
        assertEquals(42.5, saved.getLength(), 1e-6);
        // No place was given, so the address is the "unknown" string.
        assertEquals(activity.getString(R.string.unknown), saved.getAddress());
        assertEquals(user.getObjectId(), saved.getUser().getObjectId());
        assertNotNull(saved.getSizedImage().getUrl());
    }

    @Test
    public void aMissingPictureSaysSoAndTakesTheWaitDialogDown() throws Exception {
        // Paths under a directory that does not exist make reading the picture fail once a
        // category is picked and publish is pressed.
        PublishActivity_ activity = openNewPost("/nowhere/catch.png", "/nowhere/src.png");
        pickCategory(activity);
        shadowOf(activity).clickMenuItem(R.id.menuPublish);
        assertEquals(activity.getString(R.string.cant_save_pic_check_permission), Wait.until(ShadowToast::getTextOfLatestToast));
        // Runs any main-thread work queued by the failure, so the wait dialog's state is final
        // when checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The screen stays open after the failure.
        assertFalse(activity.isFinishing());
    }

    /**
     * Back shows a confirm dialog instead of closing. Idling makes it show, and the dialog is
     * returned for a button click.
     */
    private MaterialDialog pressBack(PublishActivity_ activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (MaterialDialog) dialog;
    }

    /**
     * Looks in the user's first ten drafts for the one with the given source path. A null page
     * counts as empty, and no match gives null.
     */
    private MyDraft draftOf(String srcPath) {
        List<MyDraft> drafts = new DraftDao().queryDraftsPage(user.getObjectId(), 0, 10);
        for (MyDraft draft : drafts == null ? java.util.Collections.<MyDraft>emptyList() : drafts) {
            if (draft.getSrcPath().equals(srcPath)) {
                return draft;
            }
        }
        return null;
    }

    @Test
    public void backOnANewPostOffersToKeepADraft() throws Exception {
        File picture = picture();
        // Each half uses its own source-path suffix, so the kept and dropped drafts can be told
        // apart in the shared store.
        PublishActivity_ activity = openNewPost(picture.getPath(), picture.getPath() + ".kept");
        FishCategory category = pickCategory(activity);
        ((EditText) activity.findViewById(R.id.editContent)).setText("For later");
        MaterialDialog dialog = pressBack(activity);
        assertEquals(activity.getString(R.string.save_draft), dialog.getContentView().getText().toString());
        // Positive keeps the post: the draft stores "path" as its sized path, along with the text,
        // the category id and the length, and the screen closes.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
        MyDraft draft = draftOf(picture.getPath() + ".kept");
        assertEquals(picture.getPath(), draft.getSizedPath());
        assertEquals("For later", draft.getContent());
        assertEquals(category.getObjectId(), draft.getFishCategory());
        assertEquals(42.5f, draft.getLength(), 1e-6);

        activity = openNewPost(picture.getPath(), picture.getPath() + ".dropped");
        // Negative closes the screen without saving, so no draft has the ".dropped" source path.
        pressBack(activity).getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(activity.isFinishing());
        assertNull(draftOf(picture.getPath() + ".dropped"));
    }

    @Test
    public void publishesADraftAndJustCloses() throws Exception {
        // As when the app comes back straight into the drafts: the categories are not loaded yet.
        java.lang.reflect.Field cache = FishCategoryCache.class.getDeclaredField("instance");
        // Setting the static instance to null empties the category cache, so the screen must fetch
        // the category itself to name it.
        cache.setAccessible(true);
        cache.set(null, null);
        FishCategory category = AVQuery.getQuery(FishCategory.class).find().get(1);
        File picture = picture();
        // saveDraft gets the source path, sized path, content, length 30, empty and zero values,
        // then the user id and the category's objectId. The screen later resolves that objectId to
        // a name.
        new DraftDao().saveDraft(picture.getPath() + ".draft", picture.getPath(), "From my drafts", 30f, "", 0, 0, user.getObjectId(), category.getObjectId());
        // publishType 2 opens a draft, passed whole under "categoryFish" as the drafts screen
        // does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity_.class)
                .putExtra("publishType", 2).putExtra("categoryFish", draftOf(picture.getPath() + ".draft"));
        PublishActivity_ activity = Robolectric.buildActivity(PublishActivity_.class, intent).setup().get();
        assertEquals("From my drafts", ((EditText) activity.findViewById(R.id.editContent)).getText().toString());
        TextView categoryName = activity.findViewById(R.id.textFishType);
        // The name appears only after the category is fetched, so the label is polled.
        Wait.until(() -> category.getName().equals(categoryName.getText().toString()));

        shadowOf(activity).clickMenuItem(R.id.menuPublish);
        assertEquals(activity.getString(R.string.publish_finish), Wait.until(ShadowToast::getTextOfLatestToast));
        assertTrue(activity.isFinishing());
        // Unlike a new post, a published draft starts no details screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        boolean listed = false;
        // The moment is recognised by its content and length 30, since no id links it to the
        // draft.
        for (Moment moment : new MomentRepo().findMoments(0, 1000)) {
            listed |= "From my drafts".equals(moment.getContent()) && moment.getLength() == 30;
        }
        assertTrue(listed);
    }
}
