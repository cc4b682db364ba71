/*
 * Walks the four registration screens and the forgot-password path. Each screen is built directly
 * from an intent carrying the phone and forgetPassword extras. submit and next share one pattern:
 * act, then poll the main looper through Wait.until until a toast or a started activity shows,
 * because the account calls finish off the main thread. Verification codes are not received but
 * read back from the log with Wait.code.
 */
package com.lorvovel.fishing.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.ui.MainActivity_;
import com.lorvovel.fishing.ui.MomentFixtures;
import com.lorvovel.fishing.utils.ImageFileHelper;
import com.soundcloud.android.crop.Crop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterStepsTest {

    @Before
    public void setUp() {
        AVUser.logOut();
    }

    /**
     * Builds a screen from an intent that holds only the extras, so any step can be opened on its
     * own without going through the earlier ones.
     */
    private static <A extends Activity> A open(Class<A> screen, String phone, boolean forgetPassword) {
        Intent intent = new Intent().putExtra("phone", phone).putExtra("forgetPassword", forgetPassword);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String submit(Activity activity, int input, String text, int button) throws Exception {
        // Resetting first keeps an old toast from satisfying the wait; the text returned is the
        // first toast posted after the click.
        ShadowToast.reset();
        ((EditText) activity.findViewById(input)).setText(text);
        activity.findViewById(button).performClick();
        return Wait.until(ShadowToast::getTextOfLatestToast);
    }

    /**
     * Polls until the activity has started another, then checks its target class. The intent is
     * returned so a test can read its extras or build the next screen from it.
     * getNextStartedActivity removes what it returns, so each started activity is seen once.
     */
    private static Intent next(Activity activity, Class<?> screen) throws Exception {
        Intent intent = Wait.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void stepOneChecksThePhoneAndOpensStepTwo() throws Exception {
        // The fixture registers this phone so that the third submission reaches the
        // already-registered branch.
        MomentFixtures.user(null, "13900000010", "secret1");
        RegisterStep1Activity_ activity = open(RegisterStep1Activity_.class, null, false);
        assertEquals(activity.getString(R.string.phone_number_is_empty), submit(activity, R.id.editPhone, "", R.id.btnNext));
        assertEquals(activity.getString(R.string.input_wrong_phone_number), submit(activity, R.id.editPhone, "1390000", R.id.btnNext));
        assertEquals(activity.getString(R.string.this_phone_already_register), submit(activity, R.id.editPhone, "13900000010", R.id.btnNext));

        ((EditText) activity.findViewById(R.id.editPhone)).setText("13900000011");
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals("13900000011", next(activity, RegisterStep2Activity_.class).getStringExtra("phone"));
        // textLogin leads back to the login screen; next fails the test if anything else is
        // started.
        activity.findViewById(R.id.textLogin).performClick();
        next(activity, LoginActivity_.class);
    }

    @Test
    public void stepTwoSendsACodeCountsDownAndChecksIt() throws Exception {
        RegisterStep2Activity_ activity = open(RegisterStep2Activity_.class, "13900000020", false);
        assertEquals("13900000020", ((TextView) activity.findViewById(R.id.textPhone)).getText().toString());
        // Step two sends a code for its phone on its own when it is created, so the code is
        // awaited in the log without any click.
        String code = Wait.until(() -> Wait.code("13900000020"));
        TextView resend = activity.findViewById(R.id.textGetVerification);
        // The resend label gets the count-down suffix only once sending has begun. Its number is
        // 60 or 59, depending on whether a tick passed while waiting, and the label stays
        // unclickable meanwhile.
        Wait.until(() -> resend.getText().toString().endsWith(activity.getString(R.string.count_down_tips)));
        assertTrue(resend.getText().toString().startsWith("60") || resend.getText().toString().startsWith("59"));
        assertFalse(resend.isClickable());

        assertEquals(activity.getString(R.string.verification_is_wrong), submit(activity, R.id.editVerification, "x", R.id.btnNext));
        ((EditText) activity.findViewById(R.id.editVerification)).setText(code);
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals("13900000020", next(activity, RegisterStep3Activity_.class).getStringExtra("phone"));

        // The voice path first asks for confirmation in a MaterialDialog; idling the looper lets
        // the dialog show before its positive button is clicked.
        ShadowToast.reset();
        activity.findViewById(R.id.textVoiceVerification).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(activity.getString(R.string.send_voice_code_success), Wait.until(ShadowToast::getTextOfLatestToast));
        assertNotNull(Wait.code("13900000020"));
    }

    @Test
    public void stepThreeSignsUpTheNewUser() throws Exception {
        RegisterStep3Activity_ activity = open(RegisterStep3Activity_.class, "13900000030", false);
        assertEquals(activity.getString(R.string.password_must_not_empty), submit(activity, R.id.editPassword, "", R.id.btnNext));
        assertEquals(activity.getString(R.string.password_pattern), submit(activity, R.id.editPassword, "abc", R.id.btnNext));

        ((EditText) activity.findViewById(R.id.editPassword)).setText("secret3");
        activity.findViewById(R.id.btnNext).performClick();
        // Signing up makes the new user current, with the phone set and some username assigned,
        // and passes the phone on to step four.
        assertEquals("13900000030", next(activity, RegisterStep4Activity_.class).getStringExtra("phone"));
        assertEquals("13900000030", AVUser.getCurrentUser().getMobilePhoneNumber());
        assertNotNull(AVUser.getCurrentUser().getString("username"));
    }

    /**
     * NATIVE graphics mode lets the test encode a real PNG for the cropped avatar rather than a
     * shadow bitmap.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void stepFourSavesNicknameAndCroppedAvatar() throws Exception {
        MomentFixtures.user(null, "13900000040", "secret4");
        RegisterStep4Activity_ activity = open(RegisterStep4Activity_.class, "13900000040", false);
        ShadowActivity screen = shadowOf(activity);
        // Opening step four first asks for permissions, which Robolectric records as a started
        // activity with the request-permissions action; after a second of idling, nothing else has
        // been started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", screen.getNextStartedActivity().getAction());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(screen.getNextStartedActivity());

        assertEquals(activity.getString(R.string.nickname_must_not_empty), submit(activity, R.id.editNickname, "", R.id.btnFinish));
        assertEquals(activity.getString(R.string.avatar_must_not_empty), submit(activity, R.id.editNickname, "Angler", R.id.btnFinish));

        activity.findViewById(R.id.imgAvatar).performClick();
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertEquals(233, pick.requestCode);
        File photo = new File(activity.getCacheDir(), "catch.jpg");
        // The picked file may be empty: it only has to lead to the crop request, and its name
        // reappears in the avatar url checked at the end.
        new FileOutputStream(photo).close();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        // The crop result is imitated by writing a 4 by 4 PNG to the temp crop path and returning
        // that file's uri as EXTRA_OUTPUT.
        try (FileOutputStream out = new FileOutputStream(ImageFileHelper.getTempCropPath(activity))) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri cropped = Uri.fromFile(new File(ImageFileHelper.getTempCropPath(activity)));
        screen.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));

        // Clearing leftovers means next sees only the activity started by Finish.
        screen.clearNextStartedActivities();
        activity.findViewById(R.id.btnFinish).performClick();
        next(activity, MainActivity_.class);
        // Waiting for the latest dialog to close gives the save time to finish before the user's
        // fields are read.
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Angler", AVUser.getCurrentUser().getString("nickname"));
        assertTrue(AVUser.getCurrentUser().getAVFile("avatar").getUrl().contains("catch.jpg"));
    }

    @Test
    public void forgotPasswordSetsANewPasswordForARegisteredPhone() throws Exception {
        MomentFixtures.user(null, "13900000050", "oldpass");
        AVUser.logOut();
        RegisterStep1Activity_ step1 = open(RegisterStep1Activity_.class, null, true);
        // With forgetPassword set, the phone check is reversed: an unknown phone is refused and
        // nothing is started.
        assertEquals(step1.getString(R.string.this_phone_not_register), submit(step1, R.id.editPhone, "13912349999", R.id.btnNext));
        assertNull(shadowOf(step1).getNextStartedActivity());
        ((EditText) step1.findViewById(R.id.editPhone)).setText("13900000050");
        step1.findViewById(R.id.btnNext).performClick();
        Intent toStep2 = next(step1, RegisterStep2Activity_.class);
        assertTrue(toStep2.getBooleanExtra("forgetPassword", false));

        // Each later screen is built from the very intent the previous one started, so the
        // forgetPassword flag travels the way the app passes it.
        RegisterStep2Activity_ step2 = Robolectric.buildActivity(RegisterStep2Activity_.class, toStep2).setup().get();
        ((EditText) step2.findViewById(R.id.editVerification)).setText(Wait.until(() -> Wait.code("13900000050")));
        step2.findViewById(R.id.btnNext).performClick();
        Intent toStep3 = next(step2, RegisterStep3Activity_.class);

        RegisterStep3Activity_ step3 = Robolectric.buildActivity(RegisterStep3Activity_.class, toStep3).setup().get();
        ((EditText) step3.findViewById(R.id.editPassword)).setText("newpass");
        step3.findViewById(R.id.btnNext).performClick();
        // In this mode step three goes straight to the main screen instead of to step four.
        next(step3, MainActivity_.class);
        AVUser.logOut();
        // Logging in afresh with the new password shows that it was stored on the account.
        assertEquals("13900000050", AVUser.loginByMobilePhoneNumber("13900000050", "newpass").getMobilePhoneNumber());
    }
}
