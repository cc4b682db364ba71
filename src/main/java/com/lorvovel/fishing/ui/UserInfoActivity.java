/*
 * Profile screen showing the current user's avatar and nickname, with actions to edit either one
 * or to log out. Editing starts a child screen for a result. onActivityResult then reloads the
 * avatar from the current user, or puts the returned nickname straight into the view.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVUser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvovel.fishing.R;

@org.androidannotations.annotations.EActivity(R.layout.activity_user_info)
public class UserInfoActivity extends BaseDialogActivity {

    /**
     * These request codes let onActivityResult tell the avatar and nickname results apart.
     */
    private static final int REQUEST_CODE_AVATAR = 100;
    private static final int REQUEST_CODE_NICKNAME = 101;

    @org.androidannotations.annotations.ViewById
    Toolbar toolbar;
    @org.androidannotations.annotations.ViewById
    SimpleDraweeView avatarView;
    @org.androidannotations.annotations.ViewById
    TextView nicknameView;

    @org.androidannotations.annotations.AfterViews
    public void initViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.user_info));
        showUser(AVUser.getCurrentUser());
    }

    @org.androidannotations.annotations.Click
    public void changeAvatar() {
        Intent intent = new Intent(this, EditAvatarActivity_.class);
        startActivityForResult(intent, REQUEST_CODE_AVATAR);
    }

    @org.androidannotations.annotations.Click
    public void changeNickname() {
        Intent intent = new Intent(this, EditNicknameActivity_.class);
        startActivityForResult(intent, REQUEST_CODE_NICKNAME);
    }

    @org.androidannotations.annotations.Click
    public void logout() {
        // Logs out on the UI thread and opens MainActivity_ without finishing this screen.
        AVUser.logOut();
        Intent intent = new Intent(this, MainActivity_.class);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing, and a nickname result with no data or an
        // empty "nickname" extra also leaves the view as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_AVATAR) {
                showUser(AVUser.getCurrentUser());
            } else if (requestCode == REQUEST_CODE_NICKNAME && data != null) {
                String nickname = data.getStringExtra("nickname");
                if (!TextUtils.isEmpty(nickname))
                    nicknameView.setText(nickname);
            }
        }
    }

    @org.androidannotations.annotations.UiThread
    public void showUser(AVUser user) {
        if (user != null) {
            AVFile file = user.getAVFile("avatar");
            if (file != null) {
                String avatar = file.getThumbnailUrl(false, 140, 140);
                if (!TextUtils.isEmpty(avatar))
                    avatarView.setImageURI(Uri.parse(avatar));
            }
            nicknameView.setText((String) user.get("nickname"));
        }
    }

}
