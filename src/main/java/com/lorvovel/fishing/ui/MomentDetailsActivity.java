/*
 * Shows one moment passed in the intent: author avatar and nickname, image, text, a Baidu map of
 * its location, and favour and comment counts. It also lets the user toggle a favour (login
 * required), open comments, share, save or delete. setupViews runs once the views are bound: it
 * reads the extras first, fills the views, then starts background work whose results return
 * through the @UiThread methods. Sharing composes a card image on a background thread
 * (composeShareImage → drawShareCard), then hands the saved path to sharePlatformImage on the UI
 * thread. State shared across threads and calls includes moment, favour, favouring and
 * sharedImagePath, and layoutAdjusted, which LayoutHeightListener reads and writes.
 */
package com.lorvovel.fishing.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvovel.common.util.Logger;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.query.FavourRepo;
import com.lorvovel.fishing.leancloud.query.MomentRepo;
import com.lorvovel.fishing.leancloud.model.Favour;
import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.share.ShareHelper;
import com.lorvovel.fishing.ui.login.RegisterStep1Activity_;
import com.lorvovel.fishing.utils.DisplayUtils;
import com.lorvovel.fishing.utils.ImageFileHelper;
import com.lorvovel.fishing.utils.PendingNavigation;
import com.lorvovel.fishing.utils.PermissionHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

@EActivity(R.layout.activity_moment_details)
@OptionsMenu(R.menu.menu_moment_details)
public class MomentDetailsActivity extends BaseDialogActivity implements View.OnClickListener {
    /**
     * Parcelled copy from the "moment" extra; favour counts are changed on this copy and saved
     * from it, and most methods use it unchecked because setupViews finishes the screen when it is
     * null.
     */
    private Moment moment;

    @ViewById
    Toolbar toolbar;
    @ViewById
    SimpleDraweeView avatarView;
    @ViewById
    TextView nicknameView;
    @ViewById
    TextView contentView;
    @ViewById
    SimpleDraweeView momentImage;

    @ViewById
    TextView addressView;
    @ViewById
    MapView mapView;
    @ViewById
    LinearLayout commentLayout;

    @ViewById
    LinearLayout favourLayout;
    @ViewById
    ImageView favourIcon;
    @ViewById
    TextView favourCountView;
    @ViewById
    TextView commentCountView;

    @ViewById
    View shareLayer;

    /**
     * From the "backMainActivity" extra; when true, every call to finish() also starts
     * MainActivity_, including the calls after delete or after returning from comments.
     */
    private boolean backToMain = false;

    /**
     * Set in setupViews before bindShareButtons, which asks it which sharing apps are installed.
     */
    private ShareHelper shareManager;

    private FavourRepo favourRepo;

    private BaiduMap baiduMap;
    /**
     * Limits the camera animation toward the moment to the first time a location is shown.
     */
    private boolean firstLocate = true;

    /**
     * When true, the comment list opens as soon as the comment count is shown, and coming back
     * from it (request code 1) closes this screen as well.
     */
    private boolean jumpComment = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each extra is read in its own try block, so one unreadable extra leaves only that field at
     * its default (moment null, flags false).
     */
    private void readIntentExtras() {
        try {
            moment = getIntent().getParcelableExtra("moment");
        } catch (Exception ex) {
            Logger.logException(ex);
        }

        try {
            jumpComment = getIntent().getBooleanExtra("jumpComment", false);
        } catch (Exception ex) {
            Logger.logException(ex);
        }

        try {
            backToMain = getIntent().getBooleanExtra("backMainActivity", false);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Runs on every resume, so a user who returns from registration logged in gets the navigation
     * queued by goToLogin; without a user the queue is dropped.
     */
    private void updateLoginState() {
        if (AVUser.getCurrentUser() != null) {
            PendingNavigation.getInstance().launchPending(this);
        } else {
            PendingNavigation.getInstance().clear();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView has its own lifecycle and needs the host's resume, pause and destroy
        // passed on to it.
        mapView.onResume();
        updateLoginState();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The location layer and the map's own resources go with the screen.
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestStoragePermission() {
        PermissionHelper permissionHelper = new PermissionHelper();
        // Asks up front for every permission PermissionHelper handles; saving the share card later
        // depends on storage access.
        permissionHelper.requestAllPermissions(this);
    }

    @AfterViews
    public void setupViews() {
        // Must come first: everything below reads moment and the two flags.
        readIntentExtras();
        requestStoragePermission();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.fish_details));

        // Finishing here keeps the views and the background loads below from ever running without
        // a moment.
        if (moment == null) {
            finish();
        } else {
            shareManager = ShareHelper.getInstance();

            loadUserInfo();
            // LayoutHeightListener sizes the image from its measured width on the first layout
            // pass after this call.
            setupImageLayoutListener();

            try {
                // The same bounded URL is the key loadBitmapFromCache looks up in Fresco's main
                // disk cache, so sharing and saving only work once this load has reached the
                // cache.
                momentImage.setImageURI(Uri.parse(moment.getSizedImage().getThumbnailUrl(true, MAX_IMAGE_WIDTH, MAX_IMAGE_HEIGHT)));
            } catch (Exception ex) {
                Logger.logException(ex);
            }

            if (TextUtils.isEmpty(moment.getContent())) {
                contentView.setVisibility(View.GONE);
            } else {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(moment.getContent());
            }

            favourRepo = new FavourRepo();

            // Both run on background threads and post to the UI thread; their order is not fixed.
            refreshFavour();
            refreshCommentCount();
            bindShareButtons();

            // A zero latitude or longitude counts as no location: a moment at (0, 113.2) shows
            // "unknown" and hides the map.
            if (moment.getLocation() == null || moment.getLocation().getLatitude() == 0 || moment.getLocation().getLongitude() == 0) {
                addressView.setText(getResources().getString(R.string.unknown));
                mapView.setVisibility(View.GONE);
            } else {
                addressView.setText(moment.getAddress());
                mapView.setVisibility(View.VISIBLE);

                baiduMap = mapView.getMap();
                // The moment's position is drawn through the my-location layer; onDestroy turns
                // the layer off again.
                baiduMap.setMyLocationEnabled(true);

                MyLocationData locData = new MyLocationData.Builder().latitude(moment.getLocation().getLatitude()).longitude(moment.getLocation().getLongitude()).build();
                baiduMap.setMyLocationData(locData);

                if (firstLocate) {
                    firstLocate = false;
                    LatLng momentLatLng = new LatLng(moment.getLocation().getLatitude(), moment.getLocation().getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();

                    // Centres the map on the moment at zoom 14.
                    builder.target(momentLatLng).zoom(14.0f);
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
            }
        }
    }

    /**
     * Synchronized with toggleFavour, so a tap before this load finishes waits for its record.
     */
    @Background
    public synchronized void refreshFavour() {
        loadFavour();
    }

    @Background
    public void refreshCommentCount() {
        // The count comes from the parcelled moment, not from a fresh query; the background hop
        // only routes it through showCommentCount.
        showCommentCount(moment.getCommentCount());
    }

    /**
     * Called only from background methods; fills the favour field that toggleFavour edits, where
     * null means this user has no record for the moment.
     */
    private void loadFavour() {
        favour = favourRepo.findFavour(AVUser.getCurrentUser(), moment);
        showFavourState(favour, moment.getFavourCount());
    }

    @UiThread
    public void showCommentCount(int commentCount) {
        commentCountView.setText(getString(R.string.comment) + "(" + commentCount + ")");

        if (jumpComment) {
            openCommentList();
        }
    }

    @UiThread
    public void showFavourState(Favour favour, int favourCount) {
        // A missing record and an unfavoured record look the same.
        if (favour == null || !favour.isFavour()) {
            favourIcon.setImageResource(R.drawable.ic_details_like);
        } else {
            favourIcon.setImageResource(R.drawable.ic_details_like_checked);
        }

        // Shows the label followed by the count in parentheses, e.g. "(3)".
        favourCountView.setText(getString(R.string.favour) + "(" + favourCount + ")");
    }

    /**
     * Toggles run one at a time, so a repeat tap waits for the earlier toggle and then flips the
     * state it saved. Without a logged-in user, this screen is queued and the user is sent to
     * registration instead.
     */
    @Background
    public synchronized void toggleFavour() {
        if (favouring)
            return;

        if (AVUser.getCurrentUser() != null) {
            favouring = true;

            if (favour != null) {
                if (favour.isFavour()) {
                    favour.setFavour(false);
                    int newCount = moment.getFavourCount() - 1;
                    // Clamped at zero: unfavouring with a count of 0 gives -1, which is stored as
                    // 0.
                    moment.setFavourCount(newCount <= 0 ? 0 : newCount);
                } else {
                    favour.setFavour(true);
                    int newCount = moment.getFavourCount() + 1;
                    moment.setFavourCount(newCount <= 0 ? 0 : newCount);
                }

                // The record is saved before the moment, so the rollback below has to save the
                // record a second time.
                favourRepo.saveFavour(favour);
                try {
                    // A failed save undoes the toggle, record and count, and says so.
                    moment.save();
                } catch (AVException e) {
                    e.printStackTrace();
                    favour.setFavour(!favour.isFavour());
                    favourRepo.saveFavour(favour);
                    // Example: favoured with count 5; the toggle gives unfavoured and 4; a failed
                    // save flips back to favoured and adds 1, restoring 5.
                    moment.setFavourCount(moment.getFavourCount() + (favour.isFavour() ? 1 : -1));
                    showToast(getString(R.string.network_connected_error));
                }
            } else {
                // This local shadows the field, so the field stays null until loadFavour below
                // fetches the record just saved.
                Favour favour = new Favour();
                favour.setFavour(true);
                favour.setUser(AVUser.getCurrentUser());
                favour.setMoment(moment);

                favourRepo.saveFavour(favour);

                int newCount = moment.getFavourCount() + 1;
                moment.setFavourCount(newCount <= 0 ? 0 : newCount);
                try {
                    moment.save();
                } catch (AVException e) {
                    e.printStackTrace();
                    favour.setFavour(false);
                    favourRepo.saveFavour(favour);
                    moment.setFavourCount(moment.getFavourCount() - 1);
                    showToast(getString(R.string.network_connected_error));
                }
            }

            // Re-reads the record into the field and redraws icon and count, so the next toggle
            // edits the saved record.
            loadFavour();
            favouring = false;
        } else {
            showToast(getString(R.string.you_need_login));
            // goToLogin queues this screen with its moment before opening registration, so
            // updateLoginState can resume it after login.
            goToLogin();
        }
    }

    /**
     * Marks a toggle in progress; set and cleared only inside toggleFavour.
     */
    private boolean favouring = false;

    /**
     * The current user's record for this moment; written only by loadFavour.
     */
    private Favour favour;

    @UiThread
    public void goToLogin() {
        PendingNavigation.getInstance().put(MomentDetailsActivity_.class, moment);
        startActivity(new Intent(this, RegisterStep1Activity_.class));
    }

    private void loadUserInfo() {
        if (moment != null) {
            try {
                // These thumbnail arguments match the ones used when composing the share card, so
                // its avatar lookup hits the same cache entry.
                avatarView.setImageURI(Uri.parse(moment.getUser().getAVFile("avatar").getThumbnailUrl(false, 100, 100)));
            } catch (Exception ex) {
                Logger.logException(ex);
            }

            try {
                nicknameView.setText(moment.getUser().getString("nickname"));
            } catch (Exception ex) {
                Logger.logException(ex);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the share layer first and leaves the screen only on a second press.
        if (shareLayer.getVisibility() == View.VISIBLE) {
            setShareLayerVisible(false);
        } else {
            finish();
        }
    }

    /**
     * Overridden so that every exit path, including the early exit in setupViews, can return to
     * the main screen.
     */
    @Override
    public void finish() {
        super.finish();

        if (backToMain) {
            startActivity(new Intent(this, MainActivity_.class));
        }
    }

    @Click
    public void openImageBrowser() {
        if (moment != null && moment.getSizedImage() != null) {
            // Uses the same bounded URL as the on-screen image, so the browser can reuse the
            // cached thumbnail.
            ImageBrowserActivity_.launch(this, moment.getSizedImage().getThumbnailUrl(true, MAX_IMAGE_WIDTH, MAX_IMAGE_HEIGHT));
        }
    }

    @Click
    public void onFavourClicked() {
        toggleFavour();
    }

    @Click
    public void openCommentList() {
        Intent intent = new Intent(this, CommentListActivity_.class);
        intent.putExtra("moment", moment);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 marks the comment list; any result code closes this screen when it was
        // opened to jump to comments.
        if (requestCode == 1 && jumpComment) {
            finish();
        }
    }

    private void setupImageLayoutListener() {
        // The listener reads momentImage and layoutAdjusted directly, which is why both have
        // package access.
        momentImage.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(this));
    }

    /**
     * Set once by LayoutHeightListener so the image is resized only one time.
     */
    boolean layoutAdjusted = false;

    private void bindShareButtons() {
        // The share layer starts hidden and is shown only from the share menu item.
        shareLayer.setVisibility(View.GONE);

        findViewById(R.id.layoutWechat).setOnClickListener(this);
        findViewById(R.id.layoutFriendCircle).setOnClickListener(this);

        findViewById(R.id.layoutQQ).setOnClickListener(this);
        findViewById(R.id.layoutQZone).setOnClickListener(this);

        findViewById(R.id.layoutWeibo).setOnClickListener(this);
        findViewById(R.id.layoutDownload).setOnClickListener(this);

        findViewById(R.id.layoutDelete).setOnClickListener(this);

        findViewById(R.id.layoutShareBg).setOnClickListener(this);
        findViewById(R.id.btnShareCancel).setOnClickListener(this);

        updateShareButtonsVisibility();
    }

    /**
     * Hides WeChat entries and QQ when those apps are missing; QZone and Weibo stay as laid out.
     */
    private void updateShareButtonsVisibility() {
        if (!shareManager.isWeixinInstalled()) {
            findViewById(R.id.layoutWechat).setVisibility(View.GONE);
            findViewById(R.id.layoutFriendCircle).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layoutWechat).setVisibility(View.VISIBLE);
            findViewById(R.id.layoutFriendCircle).setVisibility(View.VISIBLE);
        }

        if (!shareManager.isQqInstalled()) {
            findViewById(R.id.layoutQQ).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layoutQQ).setVisibility(View.VISIBLE);
        }

        // For a non-null moment this branch only ever makes Delete visible, so for other users it
        // keeps the visibility from the layout.
        if (moment == null) {
            findViewById(R.id.layoutDelete).setVisibility(View.GONE);
        } else {
            // Only the author may delete the moment
            if (AVUser.getCurrentUser() != null && moment.getUser() != null && moment.getUser().getObjectId().equals(AVUser.getCurrentUser().getObjectId())) {
                findViewById(R.id.layoutDelete).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutDelete:
                // Deletion runs only after the user confirms; both buttons close the dialog.
                showConfirmDialog(getString(R.string.tips), getString(R.string.are_you_sure_delete), getString(R.string.confirm), getString(R.string.cancel),  new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        deleteMoment();
                        hideAlertDialog();
                    }
                }, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        hideAlertDialog();
                    }
                });
                break;
            case R.id.layoutShareBg:
                setShareLayerVisible(false);
                break;
            case R.id.layoutWechat:
                shareMoment(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.layoutFriendCircle:
                shareMoment(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.layoutQQ:
                shareMoment(SHARE_MEDIA.QQ);
                break;
            case R.id.layoutQZone:
                shareMoment(SHARE_MEDIA.QZONE);
                break;
            case R.id.layoutWeibo:
                shareMoment(SHARE_MEDIA.SINA);
                break;
            case R.id.layoutDownload:
                // Download composes the share card, saves it and shows a toast with the saved
                // path.
                saveMomentImage(true);
                break;
            case R.id.btnShareCancel:
                setShareLayerVisible(false);
                break;
        }
    }

    @Background
    public void deleteMoment() {
        if (moment == null) {
            showToast(getString(R.string.can_not_delete_moment));
        } else {
            // After the repository call, the screen posts a toast and finishes on the UI thread.
            MomentRepo repo = new MomentRepo();
            repo.deleteMoment(moment);
            showToast(getString(R.string.delete_moment_finish));
            finishAfterDelete();
        }
    }

    @UiThread
    public void finishAfterDelete() {
        finish();
    }

    @UiThread
    public void setShareLayerVisible(boolean visible) {
        shareLayer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Background
    public void sharePictureTo(SHARE_MEDIA platform, String path) {
        shareManager.shareImageToPlatform(platform, path);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuShare:
                setShareLayerVisible(true);
                break;
        }

        // super still runs, so the home/up item keeps its default handling.
        return super.onOptionsItemSelected(item);
    }

    @Background
    public void shareMoment(SHARE_MEDIA platform) {
        // Composes the card on this background thread; a null or empty path, for example when
        // saving failed, shows the permission hint instead.
        String path = composeShareImage(false);

        if (TextUtils.isEmpty(path)) {
            showToast(getString(R.string.can_not_save_picture_check_permission));
        } else {
            sharePlatformImage(platform, path);
        }
    }

    /**
     * WeChat and Moments go through shareImageToPlatform on a background thread. Other platforms
     * use shareImage with sharedImagePath, which drawShareCard set to this same path.
     */
    @UiThread
    public void sharePlatformImage(SHARE_MEDIA platform, String path) {
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            sharePictureTo(platform, path);
        } else {
            shareManager.shareImage(this, platform, sharedImagePath);
        }
    }

    /**
     * Reads Fresco's main disk cache by URL string and decodes the file; a cache miss or any other
     * error is logged and gives null.
     */
    private Bitmap loadBitmapFromCache(String imageUrl) {
        Bitmap cachedBitmap = null;

        try {
            BinaryResource resource = Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(Uri.parse(imageUrl).toString()));
            File momentImageFile = ((FileBinaryResource) resource).getFile();
            cachedBitmap = BitmapFactory.decodeFile(momentImageFile.getPath());
        } catch (Exception e) {
            Logger.logException(e);
        }

        return cachedBitmap;
    }

    /**
     * Runs the same steps as composeShareImage, off the UI thread, and keeps the result in
     * sharedImagePath instead of returning it.
     */
    @Background
    public void saveMomentImage(boolean showToast) {
        if (moment != null) {
            Bitmap bitmap = loadBitmapFromCache(moment.getSizedImage().getThumbnailUrl(true, MAX_IMAGE_WIDTH, MAX_IMAGE_HEIGHT));
            Bitmap avatarBitmap = null;

            try {
                avatarBitmap = loadBitmapFromCache(moment.getUser().getAVFile("avatar").getThumbnailUrl(false, 100, 100));
            } catch (Exception ex) {
                Logger.logException(ex);
            }

            if (avatarBitmap == null) {
                // Falls back to the bundled default avatar when the author's avatar is not cached
                // or cannot be read.
                avatarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic_me_custom_default);
            }

            if (bitmap == null || avatarBitmap == null) {
                showToast(getString(R.string.image_load_fail));
            } else {
                showWaitDialog(getString(R.string.tips), getString(R.string.loading), false, false);

                // Decoded bitmaps are immutable and a Canvas needs a mutable one; drawShareCard
                // recycles these copies, and the originals are recycled below.
                Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Bitmap mutableAvatarBitmap = avatarBitmap.copy(Bitmap.Config.ARGB_8888, true);

                sharedImagePath = drawShareCard(mutableBitmap, mutableAvatarBitmap, moment.getUser().getString("nickname"));

                bitmap.recycle();
                avatarBitmap.recycle();
                dismissWaitDialog();

                if (showToast) {
                    showToast(getString(R.string.already_save) + sharedImagePath);
                }
            }
        }
    }

    /**
     * Synchronous; called from the background shareMoment and returns the saved path, or null when
     * there is no moment or an image is missing.
     */
    public String composeShareImage(boolean showToast) {
        String path = null;

        if (moment != null) {
            Bitmap bitmap = loadBitmapFromCache(moment.getSizedImage().getThumbnailUrl(true, MAX_IMAGE_WIDTH, MAX_IMAGE_HEIGHT));
            Bitmap avatarBitmap = null;

            try {
                avatarBitmap = loadBitmapFromCache(moment.getUser().getAVFile("avatar").getThumbnailUrl(false, 100, 100));
            } catch (Exception ex) {
                Logger.logException(ex);
            }

            if (avatarBitmap == null) {
                avatarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic_me_custom_default);
            }

            if (bitmap == null || avatarBitmap == null) {
                showToast(getString(R.string.image_load_fail));
            } else {
                showWaitDialog(getString(R.string.tips), getString(R.string.loading), false, false);

                Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Bitmap mutableAvatarBitmap = avatarBitmap.copy(Bitmap.Config.ARGB_8888, true);

                path = drawShareCard(mutableBitmap, mutableAvatarBitmap, moment.getUser().getString("nickname"));

                bitmap.recycle();
                avatarBitmap.recycle();
                dismissWaitDialog();

                if (showToast) {
                    showToast(getString(R.string.already_save) + path);
                }
            }
        }

        return path;
    }

    // Draws the author's round avatar and nickname onto the moment image and saves the result
    private String drawShareCard(Bitmap bitmap, Bitmap avatarBitmap, String nickname) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.colorAccent));

        // Replaced by the scaled size set before the nickname is drawn.
        paint.setTextSize(DisplayUtils.spToPx(this, 18.0f));

        float screenWidth = DisplayUtils.getScreenSize().x;
        // Maps screen sizes onto the image: a 607 px image on a 1080 px screen gives 0.562, so a
        // 16 dp margin at density 3 (48 px) becomes 26 px.
        float factor = bitmap.getWidth() / screenWidth;

        float avatarWidth = DisplayUtils.dpToPx(this, 20);
        // Sets the avatar to 20 dp wide: at density 3 that is 60 px, so a 100 px avatar is scaled
        // by 0.6. This size is not multiplied by factor.
        float avatarScale = avatarWidth / avatarBitmap.getWidth();

        Matrix matrix = new Matrix();
        matrix.postScale(avatarScale, avatarScale);

        Bitmap scaledAvatarBitmap = Bitmap.createBitmap(avatarBitmap, 0, 0, avatarBitmap.getWidth(), avatarBitmap.getHeight(), matrix, false);
        // Only the scaled size is used here; the unscaled avatar drawable is stretched into those
        // bounds.
        Bitmap roundedAvatarBitmap = createRoundedBitmap(scaledAvatarBitmap.getWidth(), scaledAvatarBitmap.getHeight(), new BitmapDrawable(avatarBitmap));

        // Top-right corner with a scaled 16 dp margin: a 607 px image, 26 px margin and 60 px
        // avatar give left 521.
        int avatarLeft = bitmap.getWidth() - dpToPxScaled(16, factor) - roundedAvatarBitmap.getWidth();
        int avatarTop = dpToPxScaled(16, factor);
        canvas.drawBitmap(roundedAvatarBitmap, avatarLeft, avatarTop, paint);

        paint.setTextSize(DisplayUtils.spToPx(this, 12.0f) * factor);

        String cardNickname = TextUtils.isEmpty(nickname) ? getString(R.string.yudada_user) : nickname;

        int textWidth = (int) (paint.measureText(cardNickname));
        int textLeft = bitmap.getWidth() - dpToPxScaled(16, factor) - textWidth;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Baseline goes below the avatar: avatar top plus one line height, plus avatar height,
        // plus a scaled 6 dp gap.
        int textTop = (int) (avatarTop + (fontMetrics.bottom - fontMetrics.top)) + roundedAvatarBitmap.getHeight() + dpToPxScaled(6, factor);
        canvas.drawText(cardNickname, textLeft, textTop, paint);

        // Stored in the field as well as returned, which is what sharePlatformImage reads for
        // non-WeChat platforms.
        sharedImagePath = ImageFileHelper.saveMeasureImage(bitmap, false);
        // Recycles the caller's mutable copies, so callers must not use them after this returns.
        bitmap.recycle();
        roundedAvatarBitmap.recycle();
        avatarBitmap.recycle();
        scaledAvatarBitmap.recycle();

        return sharedImagePath;
    }

    private String sharedImagePath;

    // Clips the drawable to the avatar shape
    private Bitmap createRoundedBitmap(int width, int height, Drawable drawable) {
        Bitmap original = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(original);
        RectF bounds = new RectF(0, 0, width, height);

        Paint avatarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Path path = new com.github.onlynight.shapedimageview.shape.CircleShape().getPath(width, height);
        // Paints an opaque circle first; this is the destination the layer below is composited
        // onto.
        canvas.drawPath(path, avatarPaint);

        avatarPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        drawable.setBounds(0, 0, width, height);
        // The layer is merged back with SRC_IN on restore, so only avatar pixels that fall inside
        // the circle are kept.
        canvas.saveLayer(bounds, avatarPaint, Canvas.ALL_SAVE_FLAG);
        drawable.draw(canvas);
        canvas.restore();

        return original;
    }

    private int dpToPxScaled(int dp, float factor) {
        // Converts dp to pixels, then scales by factor so screen-based spacing keeps the same
        // proportion on the image.
        return (int) (DisplayUtils.dpToPx(this, dp) * factor);
    }


    /**
     * Reads the whole response into memory in 1 KB chunks; an IOException is printed and gives
     * null.
     */
    private byte[] downloadUrlBytes(String url) {
        URL imageUrl = null;
        ByteArrayOutputStream output = null;
        URLConnection urlConnection;

        byte[] bytes = null;

        try {
            output = new ByteArrayOutputStream();

            imageUrl = new URL(url);

            urlConnection = imageUrl.openConnection();
            urlConnection.connect();

            BufferedInputStream inStream = new BufferedInputStream(urlConnection.getInputStream());

            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inStream.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }

            bytes = output.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bytes;
    }

    /**
     * These bounds go into every getThumbnailUrl call for the moment image, so display, browser
     * and cache lookup all use one identical URL.
     */
    private static final int MAX_IMAGE_WIDTH = 607;
    private static final int MAX_IMAGE_HEIGHT = 1080;
}
