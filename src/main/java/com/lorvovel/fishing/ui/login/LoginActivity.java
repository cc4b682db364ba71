/*
 * Runs a phone-and-password sign-in screen. Once views are bound, the toolbar is installed and the
 * keyboard is raised on the phone field half a second later on the UI thread. A login click checks
 * both fields locally and, only if both pass, signs in through AVUser on a background thread, then
 * hops back to the UI thread to open the main screen. The register and forgot-password clicks open
 * the first registration step and close this screen.
 */
package com.lorvovel.fishing.ui.login;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.lorvovel.common.util.KeyboardUtils;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.ui.BaseDialogActivity;
import com.lorvovel.fishing.ui.MainActivity_;

import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_login)
public class LoginActivity extends BaseDialogActivity {

    @ViewById
    Toolbar toolbar;
    @ViewById
    EditText phoneInput;
    @ViewById
    EditText passwordInput;

    @AfterViews
    public void setupToolbar() {
        setSupportActionBar(toolbar);
        // Must come after setSupportActionBar, which makes the toolbar the action bar that
        // getSupportActionBar returns here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.login);
        focusPhoneInput();
    }

    @UiThread(delay = 500)
    public void focusPhoneInput() {
        KeyboardUtils.showKeyboard(phoneInput);
    }

    @Click
    public void onLoginClick() {

        // An empty field fails before the pattern check. Either failure shows the phone toast and
        // returns before the password is looked at.
        if (TextUtils.isEmpty(phoneInput.getText().toString()) || !KeyboardUtils.isPhoneNumber(phoneInput.getText().toString())) {
            showToast(getString(R.string.input_wrong_phone_number));
            return;
        }

        if (TextUtils.isEmpty(passwordInput.getText().toString()) || !KeyboardUtils.isValidPassword(passwordInput.getText().toString())) {
            showToast(getString(R.string.password_pattern));
            return;
        }

        // login
        login();
    }

    @Click
    public void onRegisterClick() {
        Intent intent = new Intent(this, RegisterStep1Activity_.class);
        startActivity(intent);

        finish();
    }

    @Click
    public void onForgotPasswordClick() {
        Intent i = new Intent(this, RegisterStep1Activity_.class);
        // This is the only difference from onRegisterClick: the same step is started with
        // forgetPassword set to true.
        i.putExtra("forgetPassword", true);
        startActivity(i);
        finish();
    }

    @Background
    public void login() {
        showWaitDialog(getString(R.string.tips),
                getString(R.string.logining),
                false, false);
        try {
            // This call waits for the server, so it sits in this background method. On failure it
            // throws AVException, which skips both the success toast and the screen change.
            AVUser.loginByMobilePhoneNumber(phoneInput.getText().toString(), passwordInput.getText().toString());
            showToast(getString(R.string.login_success));
            openMainScreen();
        } catch (AVException e) {
            e.printStackTrace();
            showToast(getString(R.string.login_fail));
        }
        // Reached after both the success path and a caught AVException, so the wait dialog is
        // closed either way.
        dismissWaitDialog();
    }

    @UiThread
    public void openMainScreen() {
        Intent i = new Intent(this, MainActivity_.class);
        startActivity(i);
    }

}
