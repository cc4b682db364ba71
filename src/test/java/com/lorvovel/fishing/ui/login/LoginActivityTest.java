/*
 * Drives the login screen through Robolectric. Each attempt types a phone and a password, clicks
 * log in and waits for the toast that the sign-in posts once it finishes. One test walks the
 * checks in order: phone format, password pattern, wrong password and then success. After success
 * it expects MainActivity_ to start with the fixture user current. The other test checks that
 * register and forgot-password both open step one, told apart only by the forgetPassword extra.
 */
package com.lorvovel.fishing.ui.login;

import android.content.Intent;
import android.widget.EditText;

import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.ui.MainActivity_;
import com.lorvovel.fishing.ui.MomentFixtures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity_ open() {
        return Robolectric.buildActivity(LoginActivity_.class).setup().get();
    }

    private String login(LoginActivity_ activity, String phone, String password) throws Exception {
        // Clearing the toast history first means Wait.until can only return a toast from this
        // attempt, never one left by the call before.
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.editAccount)).setText(phone);
        ((EditText) activity.findViewById(R.id.editPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        return Wait.until(ShadowToast::getTextOfLatestToast);
    }

    @Test
    public void signsInWithTheRightPasswordOnly() throws Exception {
        MomentFixtures.user(null, "13900000001", "secret1");
        // logOut drops any current user, so the getCurrentUser check at the end can only pass
        // through the screen's own sign-in.
        AVUser.logOut();
        LoginActivity_ activity = open();

        assertEquals(activity.getString(R.string.input_wrong_phone_number), login(activity, "", "secret1"));
        // Ten digits that do not start with 1 get the same wrong-number toast as an empty field.
        assertEquals(activity.getString(R.string.input_wrong_phone_number), login(activity, "2390000000", "secret1"));
        assertEquals(activity.getString(R.string.password_pattern), login(activity, "13900000001", "abc"));
        assertEquals(activity.getString(R.string.login_fail), login(activity, "13900000001", "secret2"));
        assertEquals(activity.getString(R.string.login_success), login(activity, "13900000001", "secret1"));
        Intent next = Wait.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000001", AVUser.getCurrentUser().getMobilePhoneNumber());
    }

    @Test
    public void registerAndForgotPasswordOpenStepOne() {
        LoginActivity_ activity = open();
        activity.findViewById(R.id.textRegister).performClick();
        Intent register = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterStep1Activity_.class.getName(), register.getComponent().getClassName());
        assertTrue(!register.getBooleanExtra("forgetPassword", false));

        activity = open();
        activity.findViewById(R.id.textForgetPassword).performClick();
        Intent forgot = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterStep1Activity_.class.getName(), forgot.getComponent().getClassName());
        assertTrue(forgot.getBooleanExtra("forgetPassword", false));
    }
}
