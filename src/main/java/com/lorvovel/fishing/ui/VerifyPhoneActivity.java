/*
 * Screen that checks a verification code for the phone number passed in the "phone" extra, and can
 * request a voice code instead. Once views are bound, the number is shown formatted with a +86
 * prefix, and a missing extra closes the screen. On submit, spaces are stripped from the entered
 * code. If anything remains, the code is verified with the phone on a background thread and the
 * result goes to PhoneVerifyCallback. bindPhoneNumber saves the number to the current user, and
 * savePhoneNumber stores it in local preferences.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.lorvovel.common.util.KeyboardUtils;
import com.lorvovel.fishing.R;

/**
 * 验证手机号
 */
@org.androidannotations.annotations.OptionsMenu(R.menu.menu_confirm)
@org.androidannotations.annotations.EActivity(R.layout.activity_verify_phone)
public class VerifyPhoneActivity extends BaseDialogActivity {

    @org.androidannotations.annotations.ViewById
    Toolbar toolbar;
    @org.androidannotations.annotations.ViewById
    TextView messageView;
    @org.androidannotations.annotations.ViewById
    TextView phoneView;
    @org.androidannotations.annotations.ViewById
    EditText codeEditText;
    @org.androidannotations.annotations.ViewById
    Button submitButton;
    @org.androidannotations.annotations.ViewById
    TextView voiceCodeView;
    @org.androidannotations.annotations.ViewById
    LinearLayout voiceLayout;

    /**
     * Set from the intent in showPhoneNumber; verifyCode, requestVoiceCode and bindPhoneNumber all
     * read it.
     */
    String phone;

    /**
     * Written by validateCode just before verifyCode reads it on a background thread.
     */
    private String code;

    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @org.androidannotations.annotations.AfterViews
    void initViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("验证手机号");

        showPhoneNumber();
    }

    @org.androidannotations.annotations.Click
    void hideKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }

    @org.androidannotations.annotations.UiThread
    void showPhoneNumber() {
        Intent intent = getIntent();
        if (intent.hasExtra("phone")) {
            phone = intent.getStringExtra("phone");
            messageView.setText(String.format(
                    "验证码短信已发送至当前手机号:%s，更换手机号后，下次登录可使用新手机号登录。", phone));
            // The number needs at least seven characters, or substring throws. For example,
            // 12345678901 splits into 123 4567 8901 and shows as +86 123 4567 8901.
            String partFirst = phone.substring(0, 3);
            String partSecond = phone.substring(3, 7);
            String partThird = phone.substring(7, phone.length());
            String formatResult = partFirst + " " + partSecond + " "
                    + partThird;
            phoneView.setText(String.format("+86 %s", formatResult));
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        // The confirm item is consumed here with no further action, and every other item falls
        // through to the superclass.
        if (menuId == R.id.menuConfirm) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @org.androidannotations.annotations.Click
    void onSubmitClick() {
        validateCode();
    }

    @org.androidannotations.annotations.Click
    void onVoiceClick() {
        requestVoiceCode();
    }

    @org.androidannotations.annotations.UiThread
    void validateCode() {

        // All spaces are removed first, so "12 34 56" is checked as "123456" and input of only
        // spaces counts as empty.
        code = codeEditText.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else {
            verifyCode();
        }

    }

    @org.androidannotations.annotations.Background
    void verifyCode() {
        AVOSCloud.verifyCodeInBackground(code, phone,
                new PhoneVerifyCallback(this));
    }

    @org.androidannotations.annotations.Background
    void requestVoiceCode() {
        AVOSCloud.requestVoiceCodeInBackground(phone, new VoiceCodeCallback(
                this));
    }

    /**
     * 绑定手机号
     */
    @org.androidannotations.annotations.Background
    void bindPhoneNumber() {
        AVUser avUser = AVUser.getCurrentUser();
        try {
            // Builds a reference to the current user by object id, so no fetch is needed before
            // the phone field is changed; the save result goes to PhoneChangeCallback. A null
            // current user makes getObjectId throw.
            AVObject user = AVObject.createWithoutData(AVUser.class,
                    avUser.getObjectId());
            user.put("mobilePhoneNumber", phone);
            user.saveInBackground(new PhoneChangeCallback(this));
        } catch (AVException e) {
            e.printStackTrace();
        }

    }

    boolean savePhoneNumber(String phoneNumber) {

        // commit writes synchronously and returns whether the value was stored, which becomes this
        // method's result.
        preferences = getSharedPreferences("user_account", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("mobilePhoneNumber",
                phoneNumber);

        return editor.commit();
    }

}
