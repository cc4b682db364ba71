/*
 * Lets the signed-in user change their password by entering the old one, a new one and the new one
 * again. Each field is masked, and any edit pins the confirm menu item. Tapping that item runs
 * submitPasswordChange, which checks the three inputs in a fixed order and stops at the first
 * failure with a toast. Only when the new and repeated passwords match does updatePassword send
 * the old and new passwords to the server. PasswordUpdateCallback then either signs the user out,
 * sets RESULT_PASSWORD_CHANGED and closes the screen, or reports the error.
 */
package com.lorvovel.fishing.ui;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;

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
 * 修改密码
 */
@EActivity(R.layout.activity_modify_pwd)
@OptionsMenu(R.menu.menu_confirm)
public class ModifyPwdActivity extends BaseDialogActivity {
    @ViewById
    Toolbar toolbar;
    @ViewById
    EditText oldPasswordInput;
    @ViewById
    EditText newPasswordInput;
    @ViewById
    EditText confirmPasswordInput;
    @OptionsMenuItem
    MenuItem confirmMenuItem;
    @ViewById
    LinearLayout container;
    /**
     * Filled by submitPasswordChange and read later by updatePassword on a background thread, so
     * they must be set before that call.
     */
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;
    boolean oldPasswordVisible;
    boolean newPasswordVisible;
    boolean confirmPasswordVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    void initViews() {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        setTitle("修改密码");
        // Masks the typed characters in all three fields.
        oldPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        bindListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        int id = item.getItemId();
        // Only the confirm item is handled here; every other item goes to the superclass.
        if (id == R.id.menuConfirm) {
            submitPasswordChange();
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

    /**
     * The three watchers do the same thing: an edit in any field pins the confirm item, and
     * nothing unpins it.
     */
    @UiThread
    void bindListeners() {
        oldPasswordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MenuItemCompat.setShowAsAction(confirmMenuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        newPasswordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MenuItemCompat.setShowAsAction(confirmMenuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        confirmPasswordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MenuItemCompat.setShowAsAction(confirmMenuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Checks run in this order: the old password is present and valid, the new one is present and
     * at least 6 characters, both new entries pass isValidPassword, the repeat is not empty, and
     * the two new entries match. The first failure shows its own toast and returns, so at most one
     * message appears per tap.
     */
    @UiThread
    void submitPasswordChange() {
        // Spaces are removed from all three entries before any check, so "ab cd" and "abcd" are
        // treated alike.
        oldPassword = oldPasswordInput.getText().toString().replaceAll(" ", "");
        newPassword = newPasswordInput.getText().toString().replaceAll(" ", "");
        confirmPassword = confirmPasswordInput.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(oldPassword)) {
            showToast(getString(R.string.please_input_old_password));
            return;
        }
        // This local check uses the same message that PasswordUpdateCallback shows when the server
        // rejects the old password.
        if (!KeyboardUtils.isValidPassword(oldPassword)) {
            showToast(getString(R.string.old_password_not_crrect));
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            showToast(getString(R.string.please_input_password));
            return;
        }
        // Length is counted after spaces are removed, so "12 345" becomes "12345", has 5
        // characters and stops here with password_not_match.
        if (newPassword.length() < 6) {
            showToast(getString(R.string.password_not_match));
            return;
        }
        // If either the new or the repeated entry fails isValidPassword, the pwd_rull message is
        // shown, and this test comes before the empty and match checks below.
        if (KeyboardUtils.isValidPassword(newPassword) && KeyboardUtils.isValidPassword(confirmPassword)) {
            if (TextUtils.isEmpty(confirmPassword)) {
                showToast(getString(R.string.please_input_new_password_again));
                return;
            }
            if (newPassword.equals(confirmPassword)) {
                // The fields set above are what updatePassword reads, so they must not change
                // between this call and the request.
                updatePassword();
                return;
            } else {
                showToast(getString(R.string.not_match_the_password));
                return;
            }
        } else {
            showToast(getString(R.string.pwd_rull));
            return;
        }
    }

    //重置本地登录信息
    @UiThread
    public void logOut() {
        // Called by PasswordUpdateCallback after a successful change; it clears the locally cached
        // signed-in user.
        AVUser.logOut();// 清除缓存用户对象
    }

    /**
     * Runs on a background thread and sends the stored oldPassword and newPassword. The server
     * decides whether the old password is right and answers through PasswordUpdateCallback.
     */
    @Background
    void updatePassword() {
        AVUser user = AVUser.getCurrentUser();
        user.updatePasswordInBackground(oldPassword, newPassword, new PasswordUpdateCallback(this));
    }
}
