/*
 * Composes and publishes a catch post made of an image, text, a fish category and a length.
 * readIntentExtras chooses between new mode, where paths and length come from extras, and draft
 * mode, where they come from a parcelled MyDraft and the draft's category id is resolved in the
 * background. Publishing runs off the UI thread: it uploads the sized image, saves a Moment
 * through MomentRepo, then finishes on the UI thread and, for new posts, opens the details screen.
 * Leaving through home or back goes through confirmExit, whose save-draft dialog listeners read
 * this activity's package-visible fields.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.AVUser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvovel.common.util.KeyboardUtils;
import com.lorvovel.fishing.FishingApplication;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.database.model.MyDraft;
import com.lorvovel.fishing.leancloud.query.MomentRepo;
import com.lorvovel.fishing.leancloud.model.FishCategory;
import com.lorvovel.fishing.leancloud.model.FishMethod;
import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.utils.AppSettings;
import com.lorvovel.fishing.utils.FishCategoryCache;
import com.lorvovel.fishing.utils.LocationHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@org.androidannotations.annotations.OptionsMenu(R.menu.menu_activity_publish)
@org.androidannotations.annotations.EActivity(R.layout.activity_publish)
public class PublishBaseActivity extends BaseDialogActivity {

    /**
     * Request code for the category picker, matched in onActivityResult.
     */
    private static final int REQUEST_CATEGORY = 100;
    /**
     * Publish modes read from the "publishType" extra; readIntentExtras treats any value other
     * than TYPE_NEW as a draft.
     */
    public static final int TYPE_NEW = 1;
    public static final int TYPE_DRAFT = 2;

    @org.androidannotations.annotations.ViewById
    Toolbar toolbar;

    @org.androidannotations.annotations.ViewById
    EditText contentEditText;

    @org.androidannotations.annotations.ViewById
    SimpleDraweeView pictureView;

    @org.androidannotations.annotations.ViewById
    LinearLayout bottomLayout;

    @org.androidannotations.annotations.ViewById
    ImageView categoryIcon;

    @org.androidannotations.annotations.ViewById
    TextView categoryNameView;

    /**
     * srcPath, imagePath, selectedCategory and length are package-visible so
     * PublishSaveDraftListener can copy them into a draft.
     */
    String srcPath;
    String imagePath;
    FishCategory selectedCategory;
    private MyDraft draft;
    /**
     * Stays 0 when a new post arrives without a "length" extra.
     */
    float length = 0.0f;

    /**
     * Defaults to TYPE_NEW, so an intent with no "publishType" extra is treated as a new post.
     */
    private int publishType = TYPE_NEW;

    @org.androidannotations.annotations.AfterViews
    public void setupViews() {

        readIntentExtras();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.publish_state));

        // Runs on the UI thread 500 ms after this call, by which time the extras are already read.
        focusContentInput();
        if (!TextUtils.isEmpty(imagePath)) {
            pictureView.setImageURI(Uri.parse("file://" + imagePath));
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("publishType")) {
                publishType = intent.getIntExtra("publishType", TYPE_NEW);
            }

            if(publishType == TYPE_NEW) {

                if (intent.hasExtra("srcPath")) {
                    srcPath = intent.getStringExtra("srcPath");
                }
                if (intent.hasExtra("path")) {
                    imagePath = intent.getStringExtra("path");
                }
                if (intent.hasExtra("length")) {
                    length = intent.getFloatExtra("length", 0.0f);
                }
            } else {
                // In draft mode the draft arrives under the "categoryFish" key.
                if (intent.hasExtra("categoryFish")) {
                    draft = intent.getParcelableExtra("categoryFish");
                }
                // Without a draft there is nothing to edit, so the activity finishes; the return
                // only ends this method, not setupViews.
                if (draft == null) {
                    finish();
                    return;
                }

                srcPath = draft.getSrcPath();
                imagePath = draft.getSizedPath();
                length = draft.getLength();
                // Safe to touch the view here because this runs from the @AfterViews method.
                contentEditText.setText(draft.getContent());
                // An empty category id leaves selectedCategory null, so publishing will ask for a
                // category.
                if(!TextUtils.isEmpty(draft.getFishCategory())) {
                    selectCategoryById(draft.getFishCategory());
                }
            }

        }
    }

    /**
     * Runs on a background thread behind a non-cancelable wait dialog. It scans every category of
     * every method in the shared cache for a matching objectId and sets and shows each match. The
     * loop does not stop early, so with duplicate ids the last match wins.
     */
    @org.androidannotations.annotations.Background
    public void  selectCategoryById(String categoryId) {
        showWaitDialog(getString(R.string.tips), getString(R.string.loading), false, false);

        Map<FishMethod, List<FishCategory>> categoryMap = FishCategoryCache.getInstance().getCategoryMap();
        // A null map means the cache has not been filled yet, so load() is called and the map is
        // read again.
        if (categoryMap == null) {
            FishCategoryCache.getInstance().load();
            categoryMap = FishCategoryCache.getInstance().getCategoryMap();
        }
        Iterator<FishMethod> iterator = categoryMap.keySet().iterator();
        while (iterator.hasNext()) {
            FishMethod method = iterator.next();
            List<FishCategory> categories = categoryMap.get(method);
            for(FishCategory category: categories ) {
                if(category.getObjectId().equals(categoryId)) {
                    selectedCategory = category;
                    showCategory(selectedCategory);
                }
            }

        }
        // The wait dialog closes whether or not any category matched.
        dismissWaitDialog();
    }

    @org.androidannotations.annotations.UiThread(delay = 500L)
    public void focusContentInput() {

        contentEditText.setFocusable(true);
        contentEditText.requestFocus();
        KeyboardUtils.showSoftInput(contentEditText);

    }

    @org.androidannotations.annotations.Click
    public void openCategoryPicker() {
        Intent intent = new Intent(this, FishTypeSelectActivity_.class);
        // Passes maxSelectedCount of 1 to the picker, which replies under the same "categoryFish"
        // key used for drafts.
        intent.putExtra("maxSelectedCount", 1);
        startActivityForResult(intent, REQUEST_CATEGORY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled; a cancelled pick keeps the current category.
        if (resultCode == RESULT_OK) {
            switch(requestCode) {
                case REQUEST_CATEGORY:
                    selectedCategory = data.getParcelableExtra("categoryFish");
                    showCategory(selectedCategory);
                    break;
            }
        }
    }

    @org.androidannotations.annotations.UiThread
    public void showCategory(FishCategory category) {
        // A null category leaves the icon and label unchanged.
        if (category != null) {
            categoryIcon.setImageResource(R.drawable.ic_race_cell_label_chosen);
            categoryNameView.setText(category.getName());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home returns true at once; back is routed to the same confirmExit through
            // onBackPressed.
            case android.R.id.home:
                confirmExit();
                return true;
            case R.id.menuPublish:
                // Publishing is refused until a category is chosen; the break falls through to the
                // super call.
                if (selectedCategory == null) {
                    showToast(getString(R.string.please_select_fish_type));
                    break;
                }
                publishMoment();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @org.androidannotations.annotations.UiThread
    public void confirmExit() {

        // Only new posts offer to save a draft: "yes" stores one and finishes, and "no" just
        // finishes. A post opened from a draft closes without asking.
        if(publishType == TYPE_NEW) {
            showConfirmDialog(getString(R.string.tips), getString(R.string.save_draft), getString(R.string.yes), getString(R.string.no), new PublishSaveDraftListener(this), new PublishDiscardDraftListener(this));
        } else {
            this.finishWithoutSave();
        }

    }

    /**
     * Package-private so the dialog listeners can close the activity.
     */
    final void finishActivity() {
        this.finish();
    }


    private void finishWithoutSave() {
        this.finish();
    }

    @org.androidannotations.annotations.Click
    public void previewImage() {

        if(!TextUtils.isEmpty(imagePath)) {
            // Opens the local sized image in the image browser; nothing happens when there is no
            // path.
            ImageBrowserActivity_.launch(PublishBaseActivity.this, "file://" + imagePath);
        }

    }

    /**
     * Runs on a background thread. It fills a Moment from the screen state, then uploads the
     * image, and only then saves the moment so it references the uploaded file. Every exit path
     * dismisses the wait dialog shown first.
     */
    @org.androidannotations.annotations.Background
    public void publishMoment() {
        showWaitDialog(getString(R.string.tips), getString(R.string.publishing), false, false);
        Moment moment = new Moment();
        moment.setType(Moment.TYPE_MOMENT);
        moment.setState(1);
        if(selectedCategory != null) {
            moment.setFishCategory(selectedCategory);
            moment.setFishName(selectedCategory.getName());
        }

        // The address comes from LocationHelper whether or not location sharing is on; only the
        // geo point below depends on that setting.
        moment.setAddress(LocationHelper.getInstance().getAddressText(FishingApplication.getContext()));

        moment.setContent(contentEditText.getText().toString());
        moment.setLength(length);
        // With location sharing off, the post carries a (0.0, 0.0) point instead of the real
        // coordinates.
        if(AppSettings.getInstance(this).isShowLocation()) {
            moment.setLocation(new AVGeoPoint(LocationHelper.getInstance().getLatitude(), LocationHelper.getInstance().getLongitude()));
        } else {
            moment.setLocation(new AVGeoPoint(0.0, 0.0));
        }
        moment.setTime(new Date());
        moment.setUser(AVUser.getCurrentUser());
        moment.setRelease(1);
        try {
            // A null imagePath makes the File constructor throw NullPointerException, which lands
            // in the general catch below.
            File sizedImageFile = new File(imagePath);
            AVFile uploadedImage = AVFile.withFile(sizedImageFile.getName(), sizedImageFile);
            // save() blocks this background thread until the upload finishes or throws.
            uploadedImage.save();
            moment.setSizedImage(uploadedImage);
        } catch (FileNotFoundException fileNotFound) {
            fileNotFound.printStackTrace();
            showToast(getString(R.string.cant_save_pic_check_permission));
            dismissWaitDialog();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            showToast(getString(R.string.upload_avatar_fail));
            dismissWaitDialog();
            confirmExit();
            return;
        }
        // Reached only after the image upload succeeded.
        // A failed save keeps the screen open and says so instead of showing success.
        if (!new MomentRepo().saveMoment(moment)) {
            showToast(getString(R.string.network_connected_error));
            dismissWaitDialog();
            return;
        }
        dismissWaitDialog();
        showPublishSuccess(moment);
    }


    @org.androidannotations.annotations.UiThread
    public void showPublishSuccess(Moment moment) {
        // finish() only schedules the close, so the toast and the details launch below still run
        // from this context.
        PublishBaseActivity.this.finish();
        showToast(getString(R.string.publish_finish));

        // Only new posts open their details, with backMainActivity set to true; draft publishes
        // just close.
        if(publishType == TYPE_NEW) {
            Intent intent = new Intent(PublishBaseActivity.this, MomentDetailsActivity_.class);
            intent.putExtra("moment", moment);
            intent.putExtra("backMainActivity", true);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

}
