/*
 * Lets the current user replace the avatar: it loads the present one from the user's "avatar"
 * file, picks one photo, crops it square and uploads it. Control runs from pickAvatar to
 * onActivityResult with request 233, then cropAvatar, then onActivityResult for Crop.REQUEST_CROP,
 * then uploadAvatar and saveAvatarToUser. Network work runs in @Background methods and view
 * updates in @UiThread ones.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVUser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvovel.common.util.Logger;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.utils.ImageFileHelper;
import com.soundcloud.android.crop.Crop;

import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

@EActivity(R.layout.activity_edit_avatar)
public class EditAvatarActivity extends BaseDialogActivity {
    private static final int STATUS_NONE = 0;
    private static final int STATUS_PENDING = 1;
    private static final int STATUS_UPLOADING = 1;
    private static final int STATUS_DONE = 2;
    private static final int STATUS_FAILED = 3;

    @ViewById
    Toolbar toolbar;

    @ViewById
    SimpleDraweeView avatarView;

    /**
     * Screen width in pixels, used for both sides of the thumbnail request; on a 1080-pixel-wide
     * screen the thumbnail is requested at 1080 by 1080.
     */
    private int avatarSize;

    /**
     * Name of the picked file, reused as the name of the uploaded cropped file; it stays null
     * until a photo is picked.
     */
    private String avatarFileName;

    @AfterViews
    void initViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.change_avatar));

        DisplayMetrics dm = getResources().getDisplayMetrics();
        avatarSize = dm.widthPixels;

        loadCurrentAvatar();
    }

    @UiThread
    void showAvatar(AVFile avatarFile) {
        // A user without an avatar, or a file with an empty thumbnail URL, leaves the view as laid
        // out.
        if (avatarFile == null) {
            return;
        }
        String thumbUrl = avatarFile.getThumbnailUrl(false, avatarSize, avatarSize);
        if (!TextUtils.isEmpty(thumbUrl)) {
            avatarView.setImageURI(Uri.parse(thumbUrl));
        }
    }


    @Click
    void pickAvatar() {
        // Asks for a single photo, with camera and preview and without GIFs; 233 is the request
        // code that onActivityResult matches.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(true)
                .start(this, 233);
    }

    @Click
    void cancel() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick under request 233 with a non-null list goes on to cropping; a
        // null Intent returns before the crop checks below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 233:
                    if (data != null) {
                        ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        if (selectedPhotos != null) {
                            String imagePath = selectedPhotos.get(0);
                            File imageFile = new File(imagePath);
                            avatarFileName = imageFile.getName();
                            Logger.log("----avatarName---->" + avatarFileName);
                            cropAvatar(Uri.fromFile(imageFile));
                        }
                    } else {
                        return;
                    }
            }
        }

        // A failed crop only shows a toast, and the old avatar stays in view.
        if (resultCode == Crop.RESULT_ERROR) {
            Crop.getError(data);
            showToast(getString(R.string.crop_fail));
        }

        // A null output Uri skips both the preview and the upload. The upload reads
        // getTempCropPath, not outPutUri, so getTempCropUri must name the same file.
        if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            Uri outPutUri = Crop.getOutput(data);
            if (outPutUri != null) {
                avatarView.setImageURI(outPutUri);
                this.uploadAvatar(ImageFileHelper.getTempCropPath(this));
            }

        }


    }

    public void cropAvatar(Uri inputUri) {

        // The crop is written to the temp crop path, the same path that is later uploaded; an
        // empty path stops here with a no-storage toast.
        String imageSavePath = ImageFileHelper.getTempCropPath(this);

        if (TextUtils.isEmpty(imageSavePath)) {
            showToast(getString(R.string.no_sd_card));
            return;
        }

        Uri destinationUri = ImageFileHelper.getTempCropUri(this);

        // Crops to a square of at most 360 by 360 pixels, then comes back to onActivityResult with
        // Crop.REQUEST_CROP.
        Crop.of(inputUri, destinationUri).asSquare().withMaxSize(360, 360).start(this);

    }

    public void saveCroppedBitmap(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            //获取裁减的图片
            Bitmap outBitmap = extras.getParcelable("data");
            //将图片转换成二进流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            outBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            baos.toByteArray();
        }
    }

    @Background
    void loadCurrentAvatar() {
        // Reads the current user's "avatar" field off the UI thread; showAvatar then moves to the
        // UI thread to set the image.
        AVUser currentUser = AVUser.getCurrentUser();
        AVFile avatarFile = currentUser.getAVFile("avatar");
        if (avatarFile != null) {
            showAvatar(avatarFile);
        }
    }

    @Background
    public void uploadAvatar(String avatarPath) {

        // The dismissWaitDialog call below closes this dialog whether or not the upload worked.
        showWaitDialog(getString(R.string.tips), getString(R.string.upload_avatar), false, false);

        AVFile avatarFile;
        try {
            avatarFile = AVFile.withFile(avatarFileName, new File(avatarPath));
            avatarFile.save();
            // saveAvatarToUser is @Background, so this call queues it as a separate task, and the
            // dialog can close before the user record is saved.
            saveAvatarToUser(avatarFile);
        } catch (FileNotFoundException | AVException e) {
            e.printStackTrace();
            showToast(getString(R.string.upload_avatar_fail_network));
        }

        dismissWaitDialog();

    }

    @Background
    public void saveAvatarToUser(AVFile avatarFile) {

        AVUser user = AVUser.getCurrentUser();
        // RESULT_OK is set and the screen closed only after user.save succeeds.
        user.put("avatar", avatarFile);
        try {
            user.save();
            showToast(getString(R.string.change_avatar_success));
            setResult(RESULT_OK);
            finish();
        } catch (AVException e) {
            e.printStackTrace();
            // On failure the screen stays open with a toast, and the uploaded file is not linked
            // to the user.
            showToast(getString(R.string.upload_avatar_fail_network));
        }
    }
}
