/*
 * Account-and-security screen with a toolbar and two click handlers. One starts the password
 * change screen for a result, and the other opens the phone change screen. When the password
 * screen replies with RESULT_PASSWORD_CHANGED, this activity passes that result on to its own
 * caller and opens the login screen.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.ui.login.LoginActivity_;
import com.lorvovel.fishing.utils.AppConstants;

@org.androidannotations.annotations.EActivity(R.layout.activity_password)
public class PasswordBaseActivity extends BaseDialogActivity {

    @org.androidannotations.annotations.ViewById
    Toolbar toolbar;

    @org.androidannotations.annotations.AfterViews
    public void setupToolbar(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.account_and_safe);
    }

    @org.androidannotations.annotations.Click
    public void openChangePassword() {
        Intent intent = new Intent(this, ModifyPwdActivity_.class);
        // The request code lets onActivityResult pick out the reply from this screen.
        startActivityForResult(intent, AppConstants.REQUEST_CHANGE_PASSWORD);
    }

    @org.androidannotations.annotations.Click
    public void openChangePhone() {
        Intent intent = new Intent(this, ModifyPhoneActivity_.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match; any other reply, including a
        // cancel, is ignored.
        if(requestCode == AppConstants.REQUEST_CHANGE_PASSWORD && resultCode == AppConstants.RESULT_PASSWORD_CHANGED){
            // Hands the password-changed result to whichever activity started this one.
            setResult(AppConstants.RESULT_PASSWORD_CHANGED);
            Intent intent = new Intent(this, LoginActivity_.class);
            startActivity(intent);
        }

    }
}
