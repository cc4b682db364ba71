/*
 * Collects a password for the phone number handed over by the previous step. On a reset it saves
 * that password on the user who is already signed in; otherwise it creates a new account. init
 * sets up the toolbar, reads the intent extras and schedules the keyboard hide. onSubmitClick
 * checks the input and then hands off to register, which runs off the UI thread. A new account
 * goes on to step four with the phone and password, while a reset goes straight to the main
 * screen.
 */
package com.lorvovel.fishing.ui.login;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.lorvovel.common.util.HashUtils;
import com.lorvovel.common.util.KeyboardUtils;
import com.lorvovel.common.util.Logger;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.ui.BaseDialogActivity;
import com.lorvovel.fishing.ui.MainActivity_;

import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_register_step3)
public class RegisterStep3Activity extends BaseDialogActivity {
    @ViewById
    Toolbar toolbar;
    @ViewById
    EditText passwordInput;

    private String phone;
    private boolean forgetPassword;

    @AfterViews
    public void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.register_step3));
        // 设置输入框显示为明文，不加密
        passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        readPhoneFromIntent();
        hideKeyboardDelayed();
    }

    private void readPhoneFromIntent() {
        Intent intent = getIntent();
        // Both extras are read only when the phone extra is present; otherwise phone stays null
        // and forgetPassword stays false, which leads register into the sign-up branch.
        if (intent!=null && intent.hasExtra("phone")) {
            phone = intent.getStringExtra("phone");
            forgetPassword = intent.getBooleanExtra("forgetPassword", false);
        }
    }

    /**
     * Posted to the UI thread 500 ms after init calls it, not run inline.
     */
    @UiThread(delay = 500)
    public void hideKeyboardDelayed() {
        KeyboardUtils.hide(passwordInput);
    }


    @Click
    public void onSubmitClick() {
        // Empty input gets its own message before the pattern check; the pattern rule itself is
        // decided by KeyboardUtils.isValidPassword.
        if (TextUtils.isEmpty(passwordInput.getText().toString())) {
            showToast(getString(R.string.password_must_not_empty));
            return;
        }

        if (!KeyboardUtils.isValidPassword(passwordInput.getText().toString())) {
            showToast(getString(R.string.password_pattern));
            return;
        }

        register(phone, passwordInput.getText().toString());
    }

    @Background
    public void register(String phone, String password){
        // Runs on a background thread, so the dialog stays up for the whole blocking network call
        // below.
        showWaitDialog(getString(R.string.tips), getString(R.string.registering), false, false);
        AVUser user = new AVUser();
        user.setMobilePhoneNumber(phone);
        user.setPassword(password);
        // The username comes from hashing the phone number joined to the current time in
        // milliseconds, so it is not the phone number itself.
        user.setUsername(HashUtils.hash(phone+String.valueOf(System.currentTimeMillis())));

        try {
            if (forgetPassword) {
                // Step 2 signed the phone's user in by code: the new password is saved on that user.
                AVUser current = AVUser.getCurrentUser();
                current.setPassword(password);
                current.save();
                // A reset skips step four and opens the main screen as soon as the save returns.
                startActivity(new Intent(this, MainActivity_.class));
            } else {
            // signUp blocks until the server answers; if it fails it throws, so goToStep4 runs
            // only after a successful sign-up.
            user.signUp();
            goToStep4();
            }
        } catch (AVException e) {
            // An AVException from either save or signUp ends here, leaving the user on this screen
            // with a failure toast.
            Logger.log(e);
            showToast(getString(R.string.register_fail));
        }
        // Reached after success or after a caught AVException, so the wait dialog is dismissed in
        // both cases.
        dismissWaitDialog();
    }

    private void goToStep4() {
        Intent intent = new Intent(this, RegisterStep4Activity_.class);
        intent.putExtra("phone", phone);
        // The password is read again from the input field rather than taken from register's
        // argument.
        intent.putExtra("password", passwordInput.getText().toString());
        startActivity(intent);
    }
}
