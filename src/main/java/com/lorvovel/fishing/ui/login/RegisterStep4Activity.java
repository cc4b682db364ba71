/*
 * Completes registration by collecting a nickname and a cropped avatar, then saving both onto the
 * signed-in user. The avatar is chosen with the photo picker under request code 233, and the
 * chosen file goes on to the crop screen. A successful crop result sets avatarSelected and records
 * the temporary crop path. onSubmitClick needs both a nickname and a cropped avatar before
 * uploadProfile runs in the background. That method makes two separate saves and then opens the
 * main screen whether or not either save succeeded.
 */
package com.lorvovel.fishing.ui.login;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVUser;
import com.github.onlynight.shapedimageview.ShapedImageView;
import com.lorvovel.common.util.KeyboardUtils;
import com.lorvovel.common.util.Logger;
import com.lorvovel.fishing.R;
import com.soundcloud.android.crop.Crop;
import com.lorvovel.fishing.ui.BaseDialogActivity;
import com.lorvovel.fishing.ui.MainActivity_;
import com.lorvovel.fishing.utils.ImageFileHelper;
import com.lorvovel.fishing.utils.PermissionHelper;

import java.io.File;
import java.util.ArrayList;

import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_register_step4)
public class RegisterStep4Activity extends BaseDialogActivity {
    private static final int REQUEST_PERMISSION = 3;
    private static final int REQUEST_PERMISSION_SETTING = 4;
    @ViewById
    Toolbar toolbar;
    @ViewById
    ShapedImageView avatarView;
    @ViewById
    EditText nicknameInput;

    private String phone;
    private String password;
    private String avatarName;
    private String avatarPath;

    /**
     * Set only by a successful crop result; onSubmitClick will not upload until it is true.
     */
    private boolean avatarSelected = false;

    @AfterViews
    public void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.register_step4));
        // Requests the permissions handled by PermissionHelper as soon as the views are bound,
        // before the extras are read.
        requestStoragePermission();
        readIntentExtras();
        hideKeyboardDelayed();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent!=null) {
            if (intent.hasExtra("phone")) {
                phone = intent.getStringExtra("phone");
            }
            if (intent.hasExtra("password")) {
                password = intent.getStringExtra("password");
            }
        }
    }

    @UiThread(delay = 500)
    public void hideKeyboardDelayed() {
        KeyboardUtils.hide(nicknameInput);
    }

    @Click
    public void pickAvatar() {
        // Allows a single photo, with a camera option, no GIFs and a preview; 233 is the request
        // code that onActivityResult matches.
        me.iwf.photopicker.PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setShowGif(false).setPreviewEnabled(true).start(RegisterStep4Activity.this, 233);
    }

    public void cropAvatar(Uri uri) {
        // An empty temporary crop path is treated as having no SD card, so cropping is not
        // started.
        if (TextUtils.isEmpty(ImageFileHelper.getTempCropPath(this))) {
            showToast(getString(R.string.no_sd_card));
            return;
        }

        // The crop is forced square and capped at 360 by 360, written to the temporary crop URI,
        // and its result comes back under Crop.REQUEST_CROP.
        Crop.of(uri, ImageFileHelper.getTempCropUri(this)).asSquare().withMaxSize(360, 360)
                .start(this);
    }

    @Click
    public void onSubmitClick() {
        if (TextUtils.isEmpty(nicknameInput.getText().toString())) {
            showToast(getString(R.string.nickname_must_not_empty));
            return;
        }

        if (!avatarSelected) {
            showToast(getString(R.string.avatar_must_not_empty));
            return;
        }

        uploadProfile();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // A picker result with RESULT_OK always returns inside this case, so the crop checks
            // below handle only other request codes.
            switch (requestCode) {
                case 233: {
                    if (data != null) {
                        ArrayList<String> paths = data.getStringArrayListExtra(me.iwf.photopicker.PhotoPicker.KEY_SELECTED_PHOTOS);
                        if (paths != null) {
                            // Only the first path is used, matching the photo count of one set in
                            // pickAvatar; its file name later becomes the uploaded avatar's name.
                            String path = paths.get(0);
                            File file = new File(path);
                            avatarName = file.getName();
                            Logger.log("----avatarName---->"+avatarName);
                            cropAvatar(Uri.fromFile(file));
                        }
                    } else {
                        return;
                    }
                    return;
                }
            }
        }

        // A failed crop reports Crop.RESULT_ERROR instead of RESULT_OK, so it reaches this branch
        // rather than the one below.
        if (resultCode == Crop.RESULT_ERROR) {
            Crop.getError(data);
            showToast(getString(R.string.crop_fail));
        }

        // result of the soundcloud crop screen
        if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            Uri resultUri = Crop.getOutput(data);
            if (resultUri!=null) {
                avatarView.setImageURI(resultUri);
                avatarSelected = true;
                // avatarPath comes from the helper's temporary crop path, the same place given to
                // the crop screen as its output.
                avatarPath = ImageFileHelper.getTempCropPath(this);
            }
        }
    }

    @Background
    public void uploadProfile() {
        // Runs on a background thread, so both saves below block while the dialog is shown.
        showWaitDialog(getString(R.string.tips), getString(R.string.uploading), false, false);
        AVUser currentUser = AVUser.getCurrentUser();
        currentUser.put("nickname",nicknameInput.getText().toString());
        try {
            // A failed nickname save is only logged, and the avatar save still goes ahead.
            currentUser.save();
        } catch (AVException e) {
            Logger.log(e);
        }

        try {
            // The cropped temporary file is uploaded under the name taken from the picked photo;
            // any exception here, not just AVException, leads to the avatar-failure toast.
            currentUser.put("avatar", AVFile.withFile(avatarName, new File(avatarPath)));
            currentUser.save();
        } catch (Exception e) {
            e.printStackTrace();
            showToast(getString(R.string.upload_avatar_fail));
        }

        // goToMain is posted to the UI thread, so the main screen opens whatever the outcome of
        // either save.
        goToMain();
        dismissWaitDialog();
    }

    @UiThread
    public void goToMain() {
        Intent intent = new Intent(this, MainActivity_.class);
        startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestStoragePermission() {
        PermissionHelper permissionHelper = new PermissionHelper();
        permissionHelper.requestAllPermissions(this);
    }
}
