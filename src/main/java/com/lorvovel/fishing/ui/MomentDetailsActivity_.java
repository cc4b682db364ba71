/*
 * Binds the moment-details screen's views and click handlers once a layout is set, and moves the
 * superclass's display and work methods onto the main-thread handler or BackgroundExecutor.
 * onCreate installs this activity's notifier, registers itself on it, runs super.onCreate, puts
 * the previous notifier back, and only then sets the layout. Each setContentView override fires
 * the notifier, which calls onViewChanged to look up views, attach listeners and run setupViews.
 * The overridden methods return at once, and the superclass bodies run later on the chosen thread.
 * The nested builder starts this activity from a context, a platform fragment or a support
 * fragment.
 */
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
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Overrides the UI methods of MomentDetailsActivity so each call posts a task to the main-thread
 * handler. That task calls the superclass body through the matching callSuper/super pair below.
 * The background methods pass their task to BackgroundExecutor instead of the handler.
 */
public final class MomentDetailsActivity_
    extends MomentDetailsActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Owned by this activity. The setContentView overrides fire it, and because init_ registers
     * this activity on it, each firing ends in onViewChanged.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier activityHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Bound to the main looper, so tasks posted from any thread, BackgroundExecutor threads
     * included, run on the UI thread in the order they were posted.
     */
    private Handler handler;

    public MomentDetailsActivity_()
    {
        // Built in the constructor, so the handler exists before onCreate and before any override
        // below can post to it.
        handler = new Handler(Looper.getMainLooper());
    }

    // Entry points that let the posted tasks run the superclass implementations.
    static void callSuperDismissWaitDialog(MomentDetailsActivity_ activity) {
        // super.x() can only be written inside this class, and the super* targets are private, so
        // these package-visible statics are the route for task classes in the same package to
        // reach the superclass bodies without going through the overrides again, which would only
        // post another task.
        activity.superDismissWaitDialog();
    }

    static void callSuperShowCommentCount(MomentDetailsActivity_ activity, int commentCount) {
        activity.superShowCommentCount(commentCount);
    }

    static void callSuperShowFavourState(MomentDetailsActivity_ activity, Favour favour, int count) {
        activity.superShowFavourState(favour, count);
    }

    static void callSuperShareMoment(MomentDetailsActivity_ activity, SHARE_MEDIA sharePlatform) {
        activity.superShareMoment(sharePlatform);
    }

    static void callSuperSharePlatformImage(MomentDetailsActivity_ activity, SHARE_MEDIA platform, String name) {
        activity.superSharePlatformImage(platform, name);
    }

    static void callSuperShowToast(MomentDetailsActivity_ activity, String message) {
        activity.superShowToast(message);
    }

    static void callSuperShowAlertDialog(MomentDetailsActivity_ activity, String title, String message, String button) {
        activity.superShowAlertDialog(title, message, button);
    }

    static void callSuperShowConfirmDialog(MomentDetailsActivity_ activity, String title, String content, String positiveText, String negativeText,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        activity.superShowConfirmDialog(title, content, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    static void callSuperShowWaitDialog(MomentDetailsActivity_ activity, String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        activity.superShowWaitDialog(title, content, cancelable, canceledOnTouchOutside);
    }

    static void callSuperSetShareLayerVisible(MomentDetailsActivity_ activity, boolean layerVisible) {
        activity.superSetShareLayerVisible(layerVisible);
    }

    static void callSuperHideAlertDialog(MomentDetailsActivity_ activity) {
        activity.superHideAlertDialog();
    }

    static void callSuperSharePictureTo(MomentDetailsActivity_ activity, SHARE_MEDIA platform, String path) {
        activity.superSharePictureTo(platform, path);
    }

    /**
     * Called from the anonymous task in saveMomentImage on a BackgroundExecutor thread, so the
     * superclass body runs off the UI thread.
     */
    static void callSuperSaveMomentImage(MomentDetailsActivity_ activity, boolean enabled) {
        activity.superSaveMomentImage(enabled);
    }

    static void callSuperGoToLogin(MomentDetailsActivity_ activity) {
        activity.superGoToLogin();
    }

    static void callSuperFinishAfterDelete(MomentDetailsActivity_ activity) {
        activity.superFinishAfterDelete();
    }

    static void callSuperToggleFavour(MomentDetailsActivity_ activity) {
        activity.superToggleFavour();
    }

    static void callSuperRefreshFavour(MomentDetailsActivity_ activity) {
        activity.superRefreshFavour();
    }

    static void callSuperRefreshCommentCount(MomentDetailsActivity_ activity) {
        activity.superRefreshCommentCount();
    }

    static void callSuperDeleteMoment(MomentDetailsActivity_ activity) {
        activity.superDeleteMoment();
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        // activityHelper is current only while init_ and super.onCreate run. Whatever was
        // current before is put back afterwards, so the swap does not outlive this call.
        org.androidannotations.api.view.OnViewChangedNotifier previousActivityHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(activityHelper);
		// init_ registers this activity with whichever notifier is current, so it has to run after
		// replaceNotifier has installed activityHelper. If it ran earlier, it would register on
		// the previous notifier and onViewChanged would not be reached.
		init_(savedInstanceState);
        // No layout is set yet at this point, so the view fields are still unbound while the
        // superclass onCreate runs.
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousActivityHelper);
        // The layout is set after the swap has been undone and still binds, because setContentView
        // fires activityHelper directly rather than whichever notifier is current.
        setContentView(R.layout.activity_moment_details);
    }
	
	private void init_(Bundle bundle) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The notifier fires only after the superclass has installed the content, so the lookups
        // in onViewChanged see the new hierarchy. A second setContentView call rebinds every
        // field, attaches new listeners and runs setupViews again.
        super.setContentView(layoutResID);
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
        // The three factories differ only in which builder constructor they use, and that choice
        // decides in startForResult where a result comes back to.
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
        if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        // super.onKeyDown runs in every case, so ordinary key handling still happens after the
        // forwarded back press.
        return super.onKeyDown(keyCode, event);
    }

    @Override

    public <T extends android.view.View> T internalFindViewById(int id) {

        // Unchecked cast, with T chosen by the caller's assignment. A view of another class under
        // an id fails with ClassCastException at that assignment in onViewChanged, while an id
        // absent from the layout yields null.
        return (T) findViewById(id);

    }


    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        // Each field is looked up by id in the current content, and the cast types must match the
        // classes the layout declares for those ids.
        mapView = (MapView)hasViews.internalFindViewById(R.id.mapView);
        toolbar = (Toolbar)hasViews.internalFindViewById(R.id.toolbar);
        avatarView = (SimpleDraweeView)hasViews.internalFindViewById(R.id.imgAvatar);
        contentView = (TextView)hasViews.internalFindViewById(R.id.textContent);
        commentLayout = (LinearLayout)hasViews.internalFindViewById(R.id.layoutComment);
        addressView = (TextView)hasViews.internalFindViewById(R.id.textAddress);
        favourIcon = (ImageView)hasViews.internalFindViewById(R.id.imgFavour);
        momentImage = (SimpleDraweeView)hasViews.internalFindViewById(R.id.imgPhoto);
        favourLayout = (LinearLayout)hasViews.internalFindViewById(R.id.layoutFavour);
        commentCountView = (TextView)hasViews.internalFindViewById(R.id.textComment);
        // Assigned without a cast, so T is inferred from the field's declared type.
        shareLayer = hasViews.internalFindViewById(R.id.partShare);
        favourCountView = (TextView)hasViews.internalFindViewById(R.id.textFavour);
        nicknameView = (TextView)hasViews.internalFindViewById(R.id.textName);
// Listeners are attached only to views that were found, so a layout missing one of these ids still
// binds. shareLayer and the other fields get no listener here.
if(favourLayout != null) {
            favourLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks anywhere on the favour row go to onFavourClicked on this activity.
                    onFavourClicked();
                }
            });
        }
        if(momentImage != null)
        {
            // A new listener holding this activity is created each time the views are rebound.
            momentImage.setOnClickListener(new MomentDetailsImageClickListener(this));
        }
        if(commentLayout != null) {
            commentLayout.setOnClickListener(new MomentDetailsCommentClickListener(this));
        }
        // Runs last, after every lookup and listener attachment, so setupViews can use any bound
        // field. A field is still null if its id is absent from the layout.
        setupViews();
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated before super runs, so the superclass sees the inflated items, and
        // its return value decides the result.
        getMenuInflater().inflate(R.menu.menu_moment_details, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void showToast(String message)
    {
        // post returns at once and the toast task runs later on the main thread, so callers on any
        // thread can use this directly.
        this.handler.post(new MomentDetailsToastRunnable(this, message));
    }

    @Override
    public void showAlertDialog(String title, String message, String button)
    {
        this.handler.post(new MomentDetailsAlertRunnable(this, title, message, button));
    }

    @Override
    public void dismissWaitDialog()
    {
        // Show and dismiss share one handler, so a dismiss posted after a show never overtakes it.
        this.handler.post(new MomentDetailsDismissWaitDialogRunnable(this));
    }

    @Override
    public void hideAlertDialog()
    {
        this.handler.post(new MomentDetailsHideAlertRunnable(this));
    }

    @Override
    public void showConfirmDialog(String title, String content, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback)
    {
        this.handler.post(new MomentDetailsConfirmDialogRunnable(this, title, content, positiveText, negativeText, positiveCallback, negativeCallback));
    }

    @Override
    public void showWaitDialog(String title, String content, boolean cancelable, boolean canceledOnTouchOutside)
    {
        this.handler.post(new MomentDetailsWaitDialogRunnable(this, title, content, cancelable, canceledOnTouchOutside));
    }

    @Override
    public void setShareLayerVisible(final boolean layerVisible)
    {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // MomentDetailsActivity_.this is needed because a plain this would be the
                // Runnable. layerVisible is final so the anonymous class can capture it.
                callSuperSetShareLayerVisible(MomentDetailsActivity_.this, layerVisible);
            }
        });
    }

    @Override
    public void goToLogin()
    {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // Posting lets a background task request navigation, while the superclass body
                // still runs on the main thread.
                callSuperGoToLogin(MomentDetailsActivity_.this);
            }
        });
    }

    @Override
    public void showCommentCount(final int commentCount)
    {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                callSuperShowCommentCount(MomentDetailsActivity_.this, commentCount);
            }
        });
    }

    @Override
    public void finishAfterDelete()
    {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // A background thread can call this, and the superclass body still runs on the
                // main thread after the tasks already queued.
                callSuperFinishAfterDelete(MomentDetailsActivity_.this);
            }
        });
    }

    @Override
    public void showFavourState(final Favour favour, final int count)
    {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // favour and count are captured at call time. If several updates are posted, they
                // apply in posting order and the last one stays on screen.
                callSuperShowFavourState(MomentDetailsActivity_.this, favour, count);
            }
        });
    }

    @Override
    public void sharePlatformImage(final SHARE_MEDIA platform, final String name)
    {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                callSuperSharePlatformImage(MomentDetailsActivity_.this, platform, name);
            }
        });
    }

    @Override
    public void saveMomentImage(final boolean enabled)
    {
        // This method and the background methods below use BackgroundExecutor rather than the
        // handler. The empty strings and the zero are passed as they stand.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    callSuperSaveMomentImage(MomentDetailsActivity_.this, enabled);
                } catch (Throwable e) {
                    // Anything thrown, errors included, is handed to the process-wide default
                    // handler together with the executor thread, rather than ending inside the
                    // executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void toggleFavour()
    {
        // Returns immediately. Any UI change caused by this work has to reach the screen through
        // the handler-posting overrides above to run on the main thread.
        org.androidannotations.api.BackgroundExecutor.execute(new MomentDetailsToggleFavourTask(this, "", 0, ""));
    }

    @Override
    public void refreshFavour()
    {
        org.androidannotations.api.BackgroundExecutor.execute(new MomentDetailsRefreshFavourTask(this, "", 0, ""));
    }

    @Override
    public void refreshCommentCount()
    {
        org.androidannotations.api.BackgroundExecutor.execute(new MomentDetailsRefreshCommentCountTask(this, "", 0, ""));
    }

    @Override
    public void sharePictureTo(SHARE_MEDIA platform, String path)
    {
        // platform and path are passed to the task when the call is made, so later changes by the
        // caller do not reach it.
        org.androidannotations.api.BackgroundExecutor.execute(new MomentDetailsSharePictureTask(this, "", 0, "", platform, path));
    }

    @Override
    public void shareMoment(SHARE_MEDIA sharePlatform)
    {
        // The platform value is fixed at call time and given to the task constructor.
        org.androidannotations.api.BackgroundExecutor.execute(new MomentDetailsShareMomentTask(this, "", 0, "", sharePlatform));
    }

    @Override
    public void deleteMoment()
    {
        // Returns before the deletion work has run, so the caller cannot assume the moment is gone
        // yet.
        org.androidannotations.api.BackgroundExecutor.execute(new MomentDetailsDeleteMomentTask(this, "", 0, ""));
    }

    /**
     * Builds an intent that targets MomentDetailsActivity_, so the handler routing and view
     * binding above apply to the started screen. Where the result is delivered depends on which
     * constructor created the builder.
     */
    public static class MomentDetailsActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<MomentDetailsActivityBuilder>
    {

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // The support fragment is checked first and gets the result. lastOptions is not passed
            // on this route.
            if(supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            }
            else {
                if(fragment != null) {
                    // The overload that also takes lastOptions exists only from API 16. Below that,
                    // lastOptions is not passed on.
                    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else
                        fragment.startActivityForResult(intent, requestCode);
                } else
                    if( context instanceof Activity) {
                         // With an Activity context, the result returns to that activity, and
                         // ActivityCompat deals with lastOptions across API levels.
                         android.support.v4.app.ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
                    } else
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // Any other context cannot receive a result, so requestCode is dropped
                            // and the activity is just started.
                            context.startActivity(intent, lastOptions);
                        } else
                            context.startActivity(intent);
            }
            // Wraps the same context for any calls made after the start.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        /**
         * At most one of these two is set, by the constructor used. Both null means the context
         * route in startForResult.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public MomentDetailsActivityBuilder(Context context)
        {
            super(context, MomentDetailsActivity_.class);
        }

        public MomentDetailsActivityBuilder(Fragment fragment)
        {
            // The intent context is the fragment's host activity, so the fragment has to be
            // attached when the builder is created.
            super(fragment.getActivity(), MomentDetailsActivity_.class);
            this.fragment = fragment;
        }

        public MomentDetailsActivityBuilder(android.support.v4.app.Fragment fragment)
        {
            super(fragment.getActivity(), MomentDetailsActivity_.class);
            supportFragment = fragment;
        }
    }

    private void superDismissWaitDialog() {
        // Private, so super is reached from this class alone. The matching callSuper static is the
        // way in for other classes.
        super.dismissWaitDialog();
    }

    private void superShowCommentCount(int commentCount) {
        super.showCommentCount(commentCount);
    }

    private void superShowFavourState(Favour favour, int count) {
        super.showFavourState(favour, count);
    }

    private void superShareMoment(SHARE_MEDIA sharePlatform) {
        super.shareMoment(sharePlatform);
    }

    private void superSharePlatformImage(SHARE_MEDIA platform, String name) {
        super.sharePlatformImage(platform, name);
    }

    private void superShowToast(String message) {
        super.showToast(message);
    }

    private void superShowAlertDialog(String title, String message, String button) {
        super.showAlertDialog(title, message, button);
    }

    private void superShowConfirmDialog(String title, String content, String positiveText, String negativeText,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        super.showConfirmDialog(title, content, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    private void superShowWaitDialog(String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showWaitDialog(title, content, cancelable, canceledOnTouchOutside);
    }

    private void superSetShareLayerVisible(boolean layerVisible) {
        super.setShareLayerVisible(layerVisible);
    }

    private void superHideAlertDialog() {
        super.hideAlertDialog();
    }

    private void superSharePictureTo(SHARE_MEDIA platform, String path) {
        super.sharePictureTo(platform, path);
    }

    private void superSaveMomentImage(boolean enabled) {
        // Runs on the executor thread that called it through the anonymous task in
        // saveMomentImage.
        super.saveMomentImage(enabled);
    }

    private void superGoToLogin() {
        super.goToLogin();
    }

    private void superFinishAfterDelete() {
        super.finishAfterDelete();
    }

    private void superToggleFavour() {
        // Runs on whatever thread the MomentDetailsToggleFavourTask invokes it from.
        super.toggleFavour();
    }

    private void superRefreshFavour() {
        super.refreshFavour();
    }

    private void superRefreshCommentCount() {
        super.refreshCommentCount();
    }

    private void superDeleteMoment() {
        // Superclass body for deletion, reached only through callSuperDeleteMoment.
        super.deleteMoment();
    }
}
