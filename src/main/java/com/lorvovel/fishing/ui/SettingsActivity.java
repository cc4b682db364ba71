/*
 * Settings screen whose rows open the password, common-settings, about, feedback and help screens,
 * log the user out, or raise a share layer. Once views are bound, initViews sets up the toolbar,
 * takes the ShareHelper instance and wires the share layer, which starts hidden and is toggled
 * through setShareVisible. Logout and shareTo run on a background thread, while openMain and
 * setShareVisible are queued to the UI thread. The activity is the click listener for all seven
 * share-layer views, and onClick tells them apart by view id.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.share.ShareHelper;

@org.androidannotations.annotations.EActivity(R.layout.activity_settings)
public class SettingsActivity extends BaseDialogActivity implements View.OnClickListener {

    @org.androidannotations.annotations.ViewById
    Toolbar toolbar;
    @org.androidannotations.annotations.ViewById
    View shareLayout;

    private ShareHelper shareHelper;

    @org.androidannotations.annotations.AfterViews
    public void initViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.settings);

        // shareHelper must be assigned before setupClickListeners runs, because
        // updateShareVisibility calls it to check which apps are installed.
        shareHelper = ShareHelper.getInstance();
        setupClickListeners();
    }

    @org.androidannotations.annotations.Click
    public void openPasswordSettings() {
        Intent intent = new Intent(this, PasswordActivity_.class);
        startActivity(intent);
    }

    @org.androidannotations.annotations.Click
    public void openCommonSettings() {
        Intent intent = new Intent(this, CommonSettingsActivity_.class);
        startActivity(intent);
    }

    @org.androidannotations.annotations.Click
    public void showShareLayer() {
        setShareVisible(true);
    }

    @org.androidannotations.annotations.Click
    public void openAboutUs() {
        Intent intent = new Intent(this, AboutUsActivity_.class);
        startActivity(intent);
    }

    @org.androidannotations.annotations.Click
    public void openFeedback() {
        Intent intent = new Intent(this, FeedbackActivity_.class);
        startActivity(intent);
    }

    @org.androidannotations.annotations.Click
    public void onLogoutClicked() {
        logout();
    }

    @org.androidannotations.annotations.Click
    public void openHelp() {
        Intent intent = new Intent(this, WebViewActivity_.class);
        // Extras keyed "title" and "url" carry the page heading and address from string resources.
        intent.putExtra("title", getString(R.string.help_readme));
        intent.putExtra("url", getString(R.string.help_funtion_url));
        startActivity(intent);
    }

    @org.androidannotations.annotations.Background
    public void logout() {
        // Runs on a background thread; openMain only queues the start of MainActivity_ on the UI
        // thread, so dismissWaitDialog can run before that screen appears.
        showWaitDialog(getString(R.string.tips),
                getString(R.string.logouting), false, false);

        AVUser.logOut();
        openMain();
        dismissWaitDialog();
    }

    @org.androidannotations.annotations.UiThread
    public void openMain() {
        Intent intent = new Intent(this, MainActivity_.class);
        startActivity(intent);
    }

    private void setupClickListeners() {
        // The share layer starts hidden; showShareLayer reveals it and the background or cancel
        // views hide it again.
        shareLayout.setVisibility(View.GONE);

        findViewById(R.id.layoutWechat).setOnClickListener(this);
        findViewById(R.id.layoutFriendCircle).setOnClickListener(this);
        findViewById(R.id.layoutQQ).setOnClickListener(this);
        findViewById(R.id.layoutQZone).setOnClickListener(this);
        findViewById(R.id.layoutWeibo).setOnClickListener(this);

        findViewById(R.id.layoutShareBg).setOnClickListener(this);
        findViewById(R.id.btnShareCancel).setOnClickListener(this);

        updateShareVisibility();
    }

    private void updateShareVisibility() {
        // The WeChat and friend-circle rows both depend on the same WeChat check, the QQ row on
        // the QQ check, and the QZone and Weibo rows are left as the layout declares them.
        if (!shareHelper.isWeixinInstalled()) {
            findViewById(R.id.layoutWechat).setVisibility(View.GONE);
            findViewById(R.id.layoutFriendCircle).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layoutWechat).setVisibility(View.VISIBLE);
            findViewById(R.id.layoutFriendCircle).setVisibility(View.VISIBLE);
        }

        if (!shareHelper.isQqInstalled()) {
            findViewById(R.id.layoutQQ).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layoutQQ).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the background view or the cancel button closes the layer, while the
            // platform rows share the app and leave the layer open.
            case R.id.layoutShareBg:
            case R.id.btnShareCancel:
                setShareVisible(false);
                break;
            case R.id.layoutWechat:
                //分享到微信
                shareHelper.shareApp(this, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN);
                break;
            case R.id.layoutFriendCircle:
                //分享到微信朋友圈
                shareHelper.shareApp(this, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.layoutQQ:
                //分享到QQ
                shareHelper.shareApp(this, com.umeng.socialize.bean.SHARE_MEDIA.QQ);
                break;
            case R.id.layoutQZone:
                //分享到QZone
                shareHelper.shareApp(this, com.umeng.socialize.bean.SHARE_MEDIA.QZONE);
                break;
            case R.id.layoutWeibo:
                //分享到新浪微博
                shareHelper.shareApp(this, com.umeng.socialize.bean.SHARE_MEDIA.SINA);
                break;
            default:
                break;
        }
    }

    @org.androidannotations.annotations.UiThread
    public void setShareVisible(boolean visible) {
        shareLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @org.androidannotations.annotations.Background
    public void shareTo(com.umeng.socialize.bean.SHARE_MEDIA platform, String path) {
        shareHelper.shareImageToPlatform(platform, path);
    }

}
