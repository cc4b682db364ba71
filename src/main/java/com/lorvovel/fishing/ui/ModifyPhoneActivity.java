/*
 * Lets the signed-in user enter a new mobile number and, after checks, asks the server to text a
 * verification code to it. The confirm menu item leads to submitNewPhone, which strips spaces and
 * rejects empty, unchanged or badly formed input. A valid number opens a dialog whose positive
 * button calls checkPhoneRegistered on a background thread. That query counts users already
 * holding the number, and only a count of zero goes on to requestSmsCode, whose SendCodeCallback
 * opens the verification screen. currentPhone, read once after the views bind, is what each new
 * entry is compared against.
 */
package com.lorvovel.fishing.ui;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.lorvovel.common.util.KeyboardUtils;
import com.lorvovel.fishing.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.OptionsMenuItem;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 更换手机号
 */
@EActivity(R.layout.activity_modify_phone)
@OptionsMenu(R.menu.menu_confirm)
public class ModifyPhoneActivity extends BaseDialogActivity {
    @ViewById
    Toolbar toolbar;
    @ViewById
    EditText phoneInput;
    @OptionsMenuItem
    MenuItem confirmMenuItem;
    @ViewById
    LinearLayout container;
    /**
     * Stays null when no user is signed in, and then no entry can count as the same number.
     */
    private String currentPhone;
    /**
     * Set on each submit, but the dialog, the query and the SMS request all get the number as an
     * argument instead of reading this field.
     */
    private String newPhone;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @AfterViews
    void initViews() {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        setTitle("更换手机号");
        bindListeners();
        loadCurrentPhone();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        int id = item.getItemId();
        // Only the confirm item is handled here; every other item, including the Up arrow enabled
        // above, goes to the superclass.
        if (id == R.id.menuConfirm) {
            submitNewPhone();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Click
    void hideKeyboard() {
        KeyboardUtils.hideKeyboard(this);
    }

    @UiThread
    void bindListeners() {
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, deletions included, and pins the confirm item to the
                // toolbar; no code here sets it back.
                MenuItemCompat.setShowAsAction(confirmMenuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @UiThread
    void loadCurrentPhone() {
        AVUser localUser = AVUser.getCurrentUser();
        // With no signed-in user, currentPhone keeps its null value.
        if (localUser != null) {
            currentPhone = localUser.getMobilePhoneNumber();
        }
    }

    @UiThread
    void submitNewPhone() {
        // Only plain spaces are removed, so "12 34" becomes "1234"; any other whitespace stays and
        // is judged by isPhoneNumber.
        this.newPhone = phoneInput.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(newPhone)) {
            showToast("请输入需要更换的手机号");
            return;
        }
        // This runs before the format test, so the current number gets the "same number" message
        // without its format being judged.
        if (newPhone.equals(currentPhone)) {
            showToast("请输入跟本账号不一样的手机号");
        } else {
            if (KeyboardUtils.isPhoneNumber(newPhone)) {
                showConfirmDialog(newPhone);
                return;
            }
            showToast("请输入正确的手机号");
        }
    }

    @UiThread
    void showConfirmDialog(String phone) {
        // The phone goes into ConfirmDialogCallback, so the positive button checks exactly the
        // number validated above; the negative button starts nothing.
        new MaterialDialog.Builder(this)
                .title(R.string.get_verification_tips_title)
                .content(R.string.are_you_sure_get_code)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.gray))
                .callback(new ConfirmDialogCallback(this, phone))
                .show();

    }

    /**
     * Runs on a background thread because count() is the synchronous query call. A count of 1 or
     * more stops the flow with a toast, 0 leads to requestSmsCode, and any AVException shows the
     * network error text.
     */
    @Background
    void checkPhoneRegistered(final String phone) {
        AVQuery<AVUser> query = AVUser.getQuery();
        query.whereEqualTo("mobilePhoneNumber", phone);
        int count;
        try {
            count = query.count();
            if (count > 0) {
                showToast("该手机号已注册");
            } else {
                requestSmsCode(phone);
            }
        } catch (AVException e) {
            showToast(getString(R.string.network_connected_error));
            e.printStackTrace();
        }
    }

    @Background
    void requestSmsCode(final String phone) {
        // SendCodeCallback gets this activity and the same phone, so the number can be carried
        // into the verification screen.
        AVOSCloud.requestSMSCodeInBackground(phone, new SendCodeCallback(this, phone));
    }

}
