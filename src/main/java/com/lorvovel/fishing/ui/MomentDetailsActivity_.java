package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.Favour;

/**
 * Overrides the UI methods of BaseMomentActivity so each call posts a task to the main-thread
 * handler. That task calls the superclass body through the matching callSuper/super pair below.
 * The click and share methods pass their task to org.a.b.a_2.a instead of the handler.
 */
public final class MomentDetailsActivity_
    extends BaseMomentActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier activityHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
    private Handler handler;

    public MomentDetailsActivity_()
    {
        // The handler is bound to the main looper, so every task posted through it runs on the UI
        // thread even when the caller is a worker thread.
        handler = new Handler(Looper.getMainLooper());
    }

    // Entry points that let the posted tasks run the superclass implementations.
    static void callSuperDismissWaitDialog(MomentDetailsActivity_ activity) {
        activity.superDismissWaitDialog();
    }

    static void callSuperShowEmptyState(MomentDetailsActivity_ activity, int commentCount) {
        activity.superShowEmptyState(commentCount);
    }

    static void callSuperShowFavour(MomentDetailsActivity_ activity, Favour favour, int count) {
        activity.superShowFavour(favour, count);
    }

    static void callSuperShareToPlatformDefault(MomentDetailsActivity_ activity, com.umeng.socialize.bean.SHARE_MEDIA share_media) {
        activity.superShareToPlatformDefault(share_media);
    }

    static void callSuperShareVia(MomentDetailsActivity_ activity, com.umeng.socialize.bean.SHARE_MEDIA platform, String name) {
        activity.superShareVia(platform, name);
    }

    static void callSuperShowToast(MomentDetailsActivity_ activity, String s) {
        activity.superShowToast(s);
    }

    static void callSuperShowAlertDialog(MomentDetailsActivity_ activity, String title, String message, String button) {
        activity.superShowAlertDialog(title, message, button);
    }

    static void callSuperShowConfirmDialog(MomentDetailsActivity_ activity, String positiveText, String negativeText, String neutralText, String alert,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        activity.superShowConfirmDialog(positiveText, negativeText, neutralText, alert, positiveCallback, negativeCallback);
    }

    static void callSuperShowWaitDialog(MomentDetailsActivity_ activity, String message, String description, boolean strict, boolean showProgress) {
        activity.superShowWaitDialog(message, description, strict, showProgress);
    }

    static void callSuperSetLoadingVisible(MomentDetailsActivity_ activity, boolean loadingVisible) {
        activity.superSetLoadingVisible(loadingVisible);
    }

    static void callSuperHideAlertDialog(MomentDetailsActivity_ activity) {
        activity.superHideAlertDialog();
    }

    static void callSuperShareToPlatform(MomentDetailsActivity_ activity, com.umeng.socialize.bean.SHARE_MEDIA share, String share_media) {
        activity.superShareToPlatform(share, share_media);
    }

    static void callSuperShowFavourState(MomentDetailsActivity_ activity, boolean enabled) {
        activity.superShowFavourState(enabled);
    }

    static void callSuperRefreshComments(MomentDetailsActivity_ activity) {
        activity.superRefreshComments();
    }

    static void callSuperRefreshFavours(MomentDetailsActivity_ activity) {
        activity.superRefreshFavours();
    }

    static void callSuperOnFavourClicked(MomentDetailsActivity_ activity) {
        activity.superOnFavourClicked();
    }

    static void callSuperOnCommentClicked(MomentDetailsActivity_ activity) {
        activity.superOnCommentClicked();
    }

    static void callSuperOnShareClicked(MomentDetailsActivity_ activity) {
        activity.superOnShareClicked();
    }

    static void callSuperOnPhotoClicked(MomentDetailsActivity_ activity) {
        activity.superOnPhotoClicked();
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        // activityHelper is current only while injectExtras and super.onCreate run. Whatever was
        // current before is put back afterwards, so the swap does not outlive this call.
        org.androidannotations.api.view.OnViewChangedNotifier previousActivityHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(activityHelper);
		injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousActivityHelper);
        // This runs after the previous helper is restored. The setContentView override then hands
        // this activity to activityHelper once the layout exists.
        setContentView(R.layout.activity_moment_details);
    }
	
	private void injectExtras(Bundle bundle) {
        // The bundle is not read; only this activity is passed on.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // This runs after super so the new content's views are already attached when
        // activityHelper receives this activity. All three overloads do the same, so no way of
        // setting content skips this step.
        activityHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams) {
        super.setContentView(view, layoutparams);
        activityHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        activityHelper.notifyViewChanged(this);
    }

    public static MomentDetailsActivityBuilder createBuilder(Context context)
    {
        return new MomentDetailsActivityBuilder(context);
    }

    public static MomentDetailsActivityBuilder createBuilder(Fragment fragment)
    {
        return new MomentDetailsActivityBuilder(fragment);
    }

    public static MomentDetailsActivityBuilder createBuilder(android.support.v4.app.Fragment fragment)
    {
        return new MomentDetailsActivityBuilder(fragment);
    }

    // Before API 5 onBackPressed is not dispatched by the framework, so forward the back key to it.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // 4 is KeyEvent.KEYCODE_BACK. A repeat count of 0 limits this to the first down event of a
        // held key. super.onKeyDown still runs, so the key is not consumed here.
        if(android.os.Build.VERSION.SDK_INT < 5 && keyCode == 4 && event.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override

    public <T extends android.view.View> T internalFindViewById(int id) {

        return (T) findViewById(id);

    }


    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        // Each lookup stores into a superclass field and yields null when the current layout has
        // no view with that id.
        mapView = (MapView)hasViews.internalFindViewById(R.id.mapView);
        toolbar = (Toolbar)hasViews.internalFindViewById(R.id.toolbar);
        avatarView = (SimpleDraweeView)hasViews.internalFindViewById(R.id.imgAvatar);
        contentText = (TextView)hasViews.internalFindViewById(R.id.textContent);
        commentLayout = (LinearLayout)hasViews.internalFindViewById(R.id.layoutComment);
        addressText = (TextView)hasViews.internalFindViewById(R.id.textAddress);
        favourIcon = (ImageView)hasViews.internalFindViewById(R.id.imgFavour);
        photoView = (SimpleDraweeView)hasViews.internalFindViewById(R.id.imgPhoto);
        favourLayout = (LinearLayout)hasViews.internalFindViewById(R.id.layoutFavour);
        commentText = (TextView)hasViews.internalFindViewById(R.id.textComment);
        shareView = hasViews.internalFindViewById(R.id.partShare);
        favourText = (TextView)hasViews.internalFindViewById(R.id.textFavour);
        nameText = (TextView)hasViews.internalFindViewById(R.id.textName);
// Listeners are attached only to views that were found, so a layout missing one of these ids still
// binds. shareView and the other fields get no listener here.
if(favourLayout != null) {
            favourLayout.setOnClickListener(new MomentDetailsFavourClickListener(this));
        }
        if(photoView != null)
        {
            photoView.setOnClickListener(new MomentDetailsFirstClickListener(this));
        }
        if(commentLayout != null) {
            commentLayout.setOnClickListener(new MomentDetailsSecondClickListener(this));
        }
        // This runs last, after every field above has been assigned.
        setupToolbar();
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_moment_details, menu);
        // The superclass result decides whether the inflated menu is shown.
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void showToast(String s)
    {
        // Returns at once; the superclass runs later on the main thread. Tasks posted from one
        // thread run in the order they were posted.
        this.handler.post(new MomentDetailsTextTask(this, s));
    }

    @Override
    public void showAlertDialog(String title, String message, String button)
    {
        this.handler.post(new MomentDetailsLinkTask(this, title, message, button));
    }

    @Override
    public void dismissWaitDialog()
    {
        this.handler.post(new MomentDetailsInitTask(this));
    }

    @Override
    public void hideAlertDialog()
    {
        this.handler.post(new MomentDetailsUpdateTask(this));
    }

    @Override
    public void showConfirmDialog(String positiveText, String negativeText, String neutralText, String alert, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback)
    {
        this.handler.post(new MomentDetailsDialogTask(this, positiveText, negativeText, neutralText, alert, positiveCallback, negativeCallback));
    }

    @Override
    public void showWaitDialog(String message, String description, boolean strict, boolean showProgress)
    {
        this.handler.post(new MomentDetailsFlagTask(this, message, description, strict, showProgress));
    }

    @Override
    public void setLoadingVisible(boolean loadingVisible)
    {
        this.handler.post(new MomentDetailsLoadingTask(this, loadingVisible));
    }

    @Override
    public void refreshComments()
    {
        this.handler.post(new MomentDetailsCommentsTask(this));
    }

    @Override
    public void showEmptyState(int commentCount)
    {
        this.handler.post(new MomentDetailsEmptyTask(this, commentCount));
    }

    @Override
    public void refreshFavours()
    {
        this.handler.post(new MomentDetailsFavoursTask(this));
    }

    @Override
    public void showFavour(Favour favour, int count)
    {
        this.handler.post(new MomentDetailsFavourTask(this, favour, count));
    }

    @Override
    public void shareVia(com.umeng.socialize.bean.SHARE_MEDIA platform, String name)
    {
        this.handler.post(new MomentDetailsShareViaTask(this, platform, name));
    }

    @Override
    public void showFavourState(boolean enabled)
    {
        // This method and the click and share methods below use org.a.b.a_2.a rather than the
        // handler. The empty strings and the zero are passed as they stand.
        org.androidannotations.api.BackgroundExecutor.execute(new MomentDetailsFavourStateTask(this, "", 0, "", enabled));
    }

    @Override
    public void onFavourClicked()
    {
        org.androidannotations.api.BackgroundExecutor.execute(new MomentDetailsTask(this, "", 0, ""));
    }

    @Override
    public void onCommentClicked()
    {
        org.androidannotations.api.BackgroundExecutor.execute(new MomentDetailsRefreshTask(this, "", 0, ""));
    }

    @Override
    public void onShareClicked()
    {
        org.androidannotations.api.BackgroundExecutor.execute(new MomentDetailsSyncTask(this, "", 0, ""));
    }

    @Override
    public void shareToPlatform(com.umeng.socialize.bean.SHARE_MEDIA share, String share_media)
    {
        org.androidannotations.api.BackgroundExecutor.execute(new MomentDetailsShareTask(this, "", 0, "", share, share_media));
    }

    @Override
    public void shareToPlatformDefault(com.umeng.socialize.bean.SHARE_MEDIA share_media)
    {
        org.androidannotations.api.BackgroundExecutor.execute(new MomentDetailsMediaTask(this, "", 0, "", share_media));
    }

    @Override
    public void onPhotoClicked()
    {
        org.androidannotations.api.BackgroundExecutor.execute(new MomentDetailsCloseTask(this, "", 0, ""));
    }

    public static class MomentDetailsActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<MomentDetailsActivityBuilder>
    {

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Start order is support fragment, then platform fragment, then an Activity context,
            // then any other context. Only one fragment field is set, by whichever constructor was
            // used.
            if(supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            }
            else {
                if(fragment != null) {
                    // The overload that also takes a exists only from API 16. Below that, a is not
                    // passed on.
                    if(android.os.Build.VERSION.SDK_INT >= 16) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else
                        fragment.startActivityForResult(intent, requestCode);
                } else
                    if( b instanceof Activity) {
                         android.support.v4.app.ActivityCompat.startActivityForResult((Activity)b, c, requestCode, a);
                    } else
                        if(Build.VERSION.SDK_INT >= 16) {
                            // For a non-Activity context requestCode is never used, so no result
                            // comes back.
                            context.startActivity(intent, lastOptions);
                        } else
                            context.startActivity(intent);
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public MomentDetailsActivityBuilder(Context context)
        {
            super(context, MomentDetailsActivity_.class);
        }

        public MomentDetailsActivityBuilder(Fragment fragment)
        {
            // The fragment's activity is read when the builder is made; a fragment that is not
            // attached gives null here.
            super(fragment.getActivity(), MomentDetailsActivity_.class);
            this.fragment = fragment;
        }

        public MomentDetailsActivityBuilder(android.support.v4.app.Fragment fragment)
        {
            super(fragment.getActivity(), MomentDetailsActivity_.class);
            supportFragment = fragment;
        }
    }

    /**
     * Each super* method goes straight to the superclass. Calling the overridden public method
     * instead would post another task every time and never reach the superclass body.
     */
    private void superDismissWaitDialog() {
        super.dismissWaitDialog();
    }

    private void superShowEmptyState(int commentCount) {
        super.showEmptyState(commentCount);
    }

    private void superShowFavour(Favour favour, int count) {
        super.showFavour(favour, count);
    }

    private void superShareToPlatformDefault(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
        super.shareToPlatformDefault(share_media);
    }

    private void superShareVia(com.umeng.socialize.bean.SHARE_MEDIA platform, String name) {
        super.shareVia(platform, name);
    }

    private void superShowToast(String s) {
        super.showToast(s);
    }

    private void superShowAlertDialog(String title, String message, String button) {
        super.showAlertDialog(title, message, button);
    }

    private void superShowConfirmDialog(String positiveText, String negativeText, String neutralText, String alert,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        super.showConfirmDialog(positiveText, negativeText, neutralText, alert, positiveCallback, negativeCallback);
    }

    private void superShowWaitDialog(String message, String description, boolean strict, boolean showProgress) {
        super.showWaitDialog(message, description, strict, showProgress);
    }

    private void superSetLoadingVisible(boolean loadingVisible) {
        super.setLoadingVisible(loadingVisible);
    }

    private void superHideAlertDialog() {
        super.hideAlertDialog();
    }

    private void superShareToPlatform(com.umeng.socialize.bean.SHARE_MEDIA share, String share_media) {
        super.shareToPlatform(share, share_media);
    }

    private void superShowFavourState(boolean enabled) {
        super.showFavourState(enabled);
    }

    private void superRefreshComments() {
        super.refreshComments();
    }

    private void superRefreshFavours() {
        super.refreshFavours();
    }

    private void superOnFavourClicked() {
        super.onFavourClicked();
    }

    private void superOnCommentClicked() {
        super.onCommentClicked();
    }

    private void superOnShareClicked() {
        super.onShareClicked();
    }

    private void superOnPhotoClicked() {
        super.onPhotoClicked();
    }
}
