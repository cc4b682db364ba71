/*
 * Covers the profile screens a signed-in user reaches. User info opens the avatar and nickname
 * editors for results and shows a returned nickname. The avatar editor takes a picked photo
 * through cropping to an upload on the user, and the nickname editor refuses empty input and saves
 * a valid one. A fresh user named "Angler" is signed in before each test, and both editors hand
 * their outcome back through the activity result.
 */
package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.ui.login.Wait;
import com.lorvovel.fishing.utils.ImageFileHelper;
import com.soundcloud.android.crop.Crop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** User info, edit avatar and edit nickname, as a signed-in user reaches them from the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    /**
     * Signed in before each test; the tests then read the session through AVUser.getCurrentUser.
     */
    private AVUser user;

    @Before
    public void signIn() throws Exception {
        user = MomentFixtures.user("Angler");
    }

    @Test
    public void userInfoOpensEditorsShowsTheNewNicknameAndSignsOut() throws Exception {
        UserInfoActivity_ activity = Robolectric.buildActivity(UserInfoActivity_.class).setup().get();
        TextView nickname = activity.findViewById(R.id.textNickname);
        // The nickname fills in after the screen loads the user, so the label is polled.
        Wait.until(() -> "Angler".equals(nickname.getText().toString()));
        ShadowActivity screen = shadowOf(activity);

        activity.findViewById(R.id.layoutAvatar).performClick();
        ShadowActivity.IntentForResult avatar = screen.getNextStartedActivityForResult();
        assertEquals(EditAvatarActivity_.class.getName(), avatar.intent.getComponent().getClassName());
        // Request code 100 for the avatar editor and 101 for the nickname editor tie each result
        // back to its row.
        assertEquals(100, avatar.requestCode);

        activity.findViewById(R.id.layoutNickname).performClick();
        ShadowActivity.IntentForResult edit = screen.getNextStartedActivityForResult();
        assertEquals(EditNicknameActivity_.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(101, edit.requestCode);
        // The label shows the returned nickname as soon as the result is delivered, with no
        // waiting.
        screen.receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("nickname", "Pike"));
        assertEquals("Pike", nickname.getText().toString());

        activity.findViewById(R.id.layoutLogout).performClick();
        // Sign-out takes effect before the main screen starts, with no polling needed.
        assertNull(AVUser.getCurrentUser());
        assertEquals(MainActivity_.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Native graphics mode gives real bitmaps, so the PNG written for the crop output has real
     * content.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void editAvatarUploadsTheCroppedPhotoToTheUser() throws Exception {
        EditAvatarActivity_ activity = Robolectric.buildActivity(EditAvatarActivity_.class).setup().get();
        ShadowActivity screen = shadowOf(activity);
        activity.findViewById(R.id.btnModifyAvatar).performClick();
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        // 233 is the request code of the photo picker.
        assertEquals(233, pick.requestCode);
        File photo = new File(activity.getCacheDir(), "pike.jpg");
        // An empty file is enough for the picked photo: only its path travels on, and its name
        // reappears in the avatar URL.
        new FileOutputStream(photo).close();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // The picker's result lists chosen paths under "SELECTED_PHOTOS", and receiving one starts
        // the crop step.
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        // A 4×4 PNG is written where the crop result is read from, since no crop screen actually
        // runs.
        try (FileOutputStream out = new FileOutputStream(ImageFileHelper.getTempCropPath(activity))) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // A crop error only toasts crop_fail, and the same crop request can still succeed
        // afterwards.
        screen.receiveResult(crop.intent, Crop.RESULT_ERROR, new Intent());
        assertEquals(activity.getString(R.string.crop_fail), Wait.until(ShadowToast::getTextOfLatestToast));
        Uri cropped = ImageFileHelper.getTempCropUri(activity);
        // The success result points at the temp crop URI under MediaStore.EXTRA_OUTPUT, which
        // starts the upload.
        screen.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));

        Wait.until(() -> activity.getString(R.string.change_avatar_success).equals(ShadowToast.getTextOfLatestToast()));
        Wait.until(activity::isFinishing);
        // A short wait and idle after success show no further toast: exactly two, crop_fail and
        // the success.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(Activity.RESULT_OK, screen.getResultCode());
        // The uploaded avatar's URL keeps the picked photo's name even though the bytes come from
        // the crop.
        assertTrue(AVUser.getCurrentUser().getAVFile("avatar").getUrl().contains("pike.jpg"));

        EditAvatarActivity_ again = Robolectric.buildActivity(EditAvatarActivity_.class).setup().get();
        // Cancel just finishes the screen.
        again.findViewById(R.id.btnModifyAvatarCancel).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void editNicknameChecksAndReturnsTheSavedNickname() throws Exception {
        EditNicknameActivity_ activity = Robolectric.buildActivity(EditNicknameActivity_.class).setup().get();
        EditText input = activity.findViewById(R.id.editNickname);
        // The editor starts with the current nickname.
        assertEquals("Angler", input.getText().toString());
        activity.findViewById(R.id.layoutClear).performClick();
        assertEquals("", input.getText().toString());
        // Confirming an empty nickname is refused with a toast.
        shadowOf(activity).clickMenuItem(R.id.menuConfirm);
        assertEquals(activity.getString(R.string.nickname_must_not_empty), Wait.until(ShadowToast::getTextOfLatestToast));

        input.setText("Carp");
        shadowOf(activity).clickMenuItem(R.id.menuConfirm);
        // A valid nickname is saved on the user, and the screen finishes, returning it under
        // "nickname" with RESULT_OK.
        Wait.until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Carp", shadowOf(activity).getResultIntent().getStringExtra("nickname"));
        assertEquals("Carp", AVUser.getCurrentUser().getString("nickname"));

        AVUser.logOut();
        // Reset clears earlier toasts, so the latest one read below comes from the signed-out
        // editor.
        ShadowToast.reset();
        EditNicknameActivity_ signedOut = Robolectric.buildActivity(EditNicknameActivity_.class).setup().get();
        ((EditText) signedOut.findViewById(R.id.editNickname)).setText("Perch");
        shadowOf(signedOut).clickMenuItem(R.id.menuConfirm);
        assertEquals(signedOut.getString(R.string.you_cant_change_nickname_without_login), Wait.until(ShadowToast::getTextOfLatestToast));
    }
}
