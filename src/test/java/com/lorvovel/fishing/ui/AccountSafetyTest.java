/*
 * Drives the account and safety screens against the backend: PasswordActivity_,
 * ModifyPwdActivity_, ModifyPhoneActivity_ and VerifyPhoneActivity_. Each test starts signed out
 * and creates fresh users through MomentFixtures, with phone numbers from newPhone so accounts
 * never collide within a run. Checks are read from toasts: toastAfter clears earlier toasts, runs
 * an action and waits for a new toast text. Dialog, started-activity and verification-code checks
 * also go through Wait, because the backend answers off the main thread.
 */
package com.lorvovel.fishing.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.ui.login.LoginActivity_;
import com.lorvovel.fishing.ui.login.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account and safety (from settings): change password, change phone, verify the new phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafetyTest {

    /**
     * Shared by all tests in the class and only ever incremented, so each newPhone call gives a
     * different number.
     */
    private static int next = 100;

    /**
     * For example, a value of 100 gives "13700010100": eleven digits, and distinct up to 89999
     * calls.
     */
    private static String newPhone() {
        return "137000" + (10000 + next++);
    }

    private static String toastAfter(Runnable action) throws Exception {
        // Clearing first means a toast left by an earlier action can't be mistaken for this
        // action's toast.
        ShadowToast.reset();
        action.run();
        return Wait.until(ShadowToast::getTextOfLatestToast);
    }

    @Before
    public void signOut() {
        // Each test begins with no current user.
        AVUser.logOut();
    }

    @Test
    public void accountAndSafetyOpensBothChangesAndLeadsToLoginAfterANewPassword() {
        PasswordActivity_ activity = Robolectric.buildActivity(PasswordActivity_.class).setup().get();
        ShadowActivity screen = shadowOf(activity);
        assertEquals(activity.getString(R.string.account_and_safe), activity.getSupportActionBar().getTitle().toString());
        activity.findViewById(R.id.layoutPhone).performClick();
        assertEquals(ModifyPhoneActivity_.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.layoutChangePassword).performClick();
        // Change password is started for a result with request code 124.
        ShadowActivity.IntentForResult change = screen.getNextStartedActivityForResult();
        assertEquals(ModifyPwdActivity_.class.getName(), change.intent.getComponent().getClassName());
        assertEquals(124, change.requestCode);
        // Returning result code 123 makes the settings screen set its own result to 123 and open
        // login. The same 123 is what ModifyPwdActivity_ sets on success in the next test.
        screen.receiveResult(change.intent, 123, null);
        assertEquals(123, screen.getResultCode());
        assertEquals(LoginActivity_.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void modifyPasswordChecksInOrderAndSignsOutOnSuccess() throws Exception {
        MomentFixtures.user(null, newPhone(), "secret1");
        ModifyPwdActivity_ activity = Robolectric.buildActivity(ModifyPwdActivity_.class).setup().get();
        EditText old = activity.findViewById(R.id.editOldPwd);
        EditText fresh = activity.findViewById(R.id.editNewPwd);
        EditText again = activity.findViewById(R.id.editNewPwdAgain);
        Runnable confirm = () -> shadowOf(activity).clickMenuItem(R.id.menuConfirm);
        // Each row is old, new, repeated new, then the expected toast. The rows follow the order
        // of the checks: each row passes every earlier check and fails only the next one. The last
        // row passes all checks on the new password, so the wrong old password is reported only
        // after those checks.
        String[][] cases = {
                {"", "", "", activity.getString(R.string.please_input_old_password)},
                {"a!", "", "", activity.getString(R.string.old_password_not_crrect)},
                {"secret1", "", "", activity.getString(R.string.please_input_password)},
                {"secret1", "abc", "", activity.getString(R.string.password_not_match)},
                {"secret1", "abc!def", "abc!def", activity.getString(R.string.pwd_rull)},
                {"secret1", "newpass1", "newpass2", activity.getString(R.string.not_match_the_password)},
                {"secret9", "newpass1", "newpass1", activity.getString(R.string.old_password_not_crrect)},
        };
        for (String[] c : cases) {
            old.setText(c[0]);
            fresh.setText(c[1]);
            again.setText(c[2]);
            // The message names the row's old and new text, so a failing row can be found.
            assertEquals(c[0] + "/" + c[1], c[3], toastAfter(confirm));
        }
        old.setText("secret1");
        fresh.setText("newpass1");
        again.setText("newpass1");
        assertEquals(activity.getString(R.string.change_pwd_success), toastAfter(confirm));
        assertEquals(123, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // A successful change signs the user out.
        Wait.until(() -> AVUser.getCurrentUser() == null);
    }

    @Test
    public void modifyPhoneChecksTheNumberAndSendsACodeToAFreeOne() throws Exception {
        String mine = newPhone();
        String taken = newPhone();
        MomentFixtures.user(null, taken, "secret1");
        // The account created last is the one the screen compares against, as the same-number
        // check below shows.
        MomentFixtures.user(null, mine, "secret1");
        ModifyPhoneActivity_ activity = Robolectric.buildActivity(ModifyPhoneActivity_.class).setup().get();
        EditText phone = activity.findViewById(R.id.editPhone);
        Runnable confirm = () -> shadowOf(activity).clickMenuItem(R.id.menuConfirm);
        // The checks run in order: empty number, the account's own number, then a malformed
        // number.
        phone.setText("");
        assertEquals("请输入需要更换的手机号", toastAfter(confirm));
        phone.setText(mine);
        assertEquals("请输入跟本账号不一样的手机号", toastAfter(confirm));
        phone.setText("12345");
        assertEquals("请输入正确的手机号", toastAfter(confirm));

        phone.setText(taken);
        confirm.run();
        // The dialog for a taken number appears only after an answer comes back from the backend,
        // so the test waits for it before pressing OK.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("该手机号已注册", toastAfter(() ->
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick()));

        String free = newPhone();
        phone.setText(free);
        confirm.run();
        // For a free number, idling the looper is enough before pressing OK.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent verify = Wait.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(VerifyPhoneActivity_.class.getName(), verify.getComponent().getClassName());
        assertEquals(free, verify.getStringExtra("phone"));
        // A code can be found for the free number, so pressing OK sent one.
        assertTrue(Wait.code(free) != null);
    }

    @Test
    public void modifyPhoneWorksForAUserWithoutAPhone() throws Exception {
        // A user with no phone at all still gets past the same-number check; the malformed-number
        // toast proves it.
        MomentFixtures.user(null, null, "secret1");
        ModifyPhoneActivity_ activity = Robolectric.buildActivity(ModifyPhoneActivity_.class).setup().get();
        ((EditText) activity.findViewById(R.id.editPhone)).setText("12345");
        assertEquals("请输入正确的手机号", toastAfter(() -> shadowOf(activity).clickMenuItem(R.id.menuConfirm)));
    }

    @Test
    public void verifyPhoneSetsTheNewNumberAndTellsTheApp() throws Exception {
        AVUser user = MomentFixtures.user(null, newPhone(), "secret1");
        // Without a "phone" extra the verify screen finishes at once.
        assertTrue(Robolectric.buildActivity(VerifyPhoneActivity_.class).setup().get().isFinishing());

        String phone = newPhone();
        // A code is requested before the screen opens, so Wait.code can find one to type in.
        com.avos.avoscloud.AVOSCloud.requestSMSCode(phone);
        Intent intent = new Intent().putExtra("phone", phone);
        VerifyPhoneActivity_ activity = Robolectric.buildActivity(VerifyPhoneActivity_.class, intent).setup().get();
        EditText code = activity.findViewById(R.id.codeEditText);
        assertEquals("请输入验证码", toastAfter(() -> activity.findViewById(R.id.submitButton).performClick()));

        // The voice row reports a voice code being sent before the code is submitted.
        assertEquals("语音验证码发送成功,请稍后...", toastAfter(() -> activity.findViewById(R.id.voiceLayout).performClick()));
        code.setText(Wait.code(phone));
        assertEquals(activity.getString(R.string.change_mobile_phone_success),
                toastAfter(() -> activity.findViewById(R.id.submitButton).performClick()));
        assertTrue(activity.isFinishing());
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        // The update broadcast is the last one the application sent.
        Intent update = sent.get(sent.size() - 1);
        assertEquals("com.lorvovel.fishing.UPDATE_PHONE", update.getAction());
        assertEquals(phone, update.getStringExtra("newPhone"));
        AVUser.logOut();
        // After signing out, the new phone with the unchanged password reaches the same account.
        assertEquals(user.getObjectId(), AVUser.loginByMobilePhoneNumber(phone, "secret1").getObjectId());
        // The new number is also kept in the "user_account" preferences under mobilePhoneNumber.
        assertEquals(phone, activity.getSharedPreferences("user_account", Context.MODE_PRIVATE).getString("mobilePhoneNumber", null));
    }
}
