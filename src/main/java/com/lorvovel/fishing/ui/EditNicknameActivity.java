/*
 * Lets the user edit the "nickname" field of the current user record. The input is prefilled from
 * that field and the keyboard opens after a delay. The confirm menu item validates the input,
 * updateNickname saves it in the background, and onNicknameUpdated hands the new value back to the
 * caller on the UI thread.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.lorvovel.common.util.KeyboardUtils;
import com.lorvovel.common.util.Logger;
import com.lorvovel.fishing.R;

import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@OptionsMenu(R.menu.menu_confirm)
@EActivity(R.layout.activity_edit_nickname
)
public class EditNicknameActivity extends BaseDialogActivity {

    @ViewById
    Toolbar toolbar;

    @ViewById
    EditText nicknameInput;

    @AfterViews
    public void initViews() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.set_nickname));

        showKeyboard();

        // Any exception while reading the stored nickname is only logged, and the input keeps its
        // laid-out text.
        try {
            nicknameInput.setText(AVUser.getCurrentUser().getString("nickname"));
        } catch (Exception e) {
            Logger.log(e);
        }


    }

    /**
     * Posted to the UI thread with a 200 ms delay, so initViews returns before the keyboard is
     * asked to open.
     */
    @UiThread(delay = 200
    )
    public void showKeyboard() {
        KeyboardUtils.showKeyboard(nicknameInput);
    }

    @Click
    public void clearNickname(){
        nicknameInput.setText("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuConfirm) {
            if (validateNickname()) {
                String nickname = nicknameInput.getText().toString();
                updateNickname(nickname);
            }
        }
        // super still runs for every item, confirm and home included.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only an empty input is rejected; a nickname of a single space passes and is saved as it is.
     */
    private boolean validateNickname() {
        boolean isNicknameValidate= true;
        if (TextUtils.isEmpty(nicknameInput.getText().toString())) {
            showToast(getString(R.string.nickname_must_not_empty));
            isNicknameValidate= false;
        }
        return isNicknameValidate;
    }

    @Background
    public void updateNickname(String nickname){

        showWaitDialog(getString(R.string.tips), getString(R.string.changing_nickname), false, false);

        // Without a current user, a toast says login is needed and nothing is saved.
        if (AVUser.getCurrentUser() != null) {
            com.avos.avoscloud.AVUser user = com.avos.avoscloud.AVUser.getCurrentUser();
            user.put("nickname", nickname);
            try {
                user.save();
                onNicknameUpdated();
            } catch (AVException e) {
                // A failed save is only printed: no toast appears and the screen stays open, while
                // the dialog below is still dismissed.
                e.printStackTrace();
            }
        } else {
            showToast(getString(R.string.you_cant_change_nickname_without_login));
        }

        dismissWaitDialog();
    }

    @UiThread
    public void onNicknameUpdated(){
        showToast(getString(R.string.change_nickname_success));
        Intent data = new Intent();
        // Returns the text now in the input, not the argument that was saved.
        data.putExtra("nickname", nicknameInput.getText().toString());
        setResult(RESULT_OK, data);
        finish();
    }

}
