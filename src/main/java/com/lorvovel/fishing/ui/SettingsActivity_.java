package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovel.fishing.R;

/**
 * Subclass that binds the views and click listeners and runs the superclass methods on the UI thread or in the background.
 */
public final class SettingsActivity_ extends SettingsActivity implements org.androidannotations.api.view.HasViews,org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread, no matter
     * which thread made the call.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Let the posted runnables and background tasks reach the superclass implementations.
    static void callSuperRefreshView(SettingsActivity_ activity_) {
        activity_.superRefreshView();
    }

    static void callSuperShareTo(SettingsActivity_ activity_, com.umeng.socialize.bean.SHARE_MEDIA f, String s) {
        activity_.superShareTo(f, s);
    }

    static void callSuperShowToast(SettingsActivity_ activity_, String s) {
        activity_.superShowToast(s);
    }

    static void callSuperShowMessageDialog(SettingsActivity_ activity_, String s, String s1, String s2) {
        activity_.superShowMessageDialog(s, s1, s2);
    }

    static void callSuperShowConfirmDialog(SettingsActivity_ activity_, String s, String s1, String s2, String s3,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback j1, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback j2) {
        activity_.superShowConfirmDialog(s, s1, s2, s3, j1, j2);
    }

    static void callSuperShowProgressDialog(SettingsActivity_ activity_, String s, String s1, boolean z, boolean z1) {
        activity_.superShowProgressDialog(s, s1, z, z1);
    }

    static void callSuperSetShareVisible(SettingsActivity_ activity_, boolean z) {
        activity_.superSetShareVisible(z);
    }

    static void callSuperDismissProgressDialog(SettingsActivity_ activity_) {
        activity_.superDismissProgressDialog();
    }

    static void callSuperOpenMain(SettingsActivity_ activity_) {
        activity_.superOpenMain();
    }

    static void callSuperLogout(SettingsActivity_ activity_) {
        activity_.superLogout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState_coffee_generated) {
        // The returned value is passed back right after super.onCreate, so the swap covers only
        // initInjection and the superclass onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousRefer_coffee_generated = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initInjection(savedInstanceState_coffee_generated);
        super.onCreate(savedInstanceState_coffee_generated);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousRefer_coffee_generated);
        // Set after super.onCreate, so the superclass onCreate runs before any layout is attached.
        setContentView(R.layout.activity_settings);
    }

    private void initInjection(Bundle savedInstanceState_coffee_generated) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    public static com.lorvovel.fishing.ui.SettingsActivity_.SettingsIntentBuilder_ createIntentBuilder(Context context) {
        return new com.lorvovel.fishing.ui.SettingsActivity_.SettingsIntentBuilder_(context);
    }

    public static com.lorvovel.fishing.ui.SettingsActivity_.SettingsIntentBuilder_ createIntentBuilder(Fragment fragment) {
        return new com.lorvovel.fishing.ui.SettingsActivity_.SettingsIntentBuilder_(fragment);
    }

    public static com.lorvovel.fishing.ui.SettingsActivity_.SettingsIntentBuilder_ createIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new com.lorvovel.fishing.ui.SettingsActivity_.SettingsIntentBuilder_(fragment);
    }

    /**
     * Back presses are forwarded to onBackPressed only while android.os.Build.VERSION.SDK_INT is below 5. The event
     * always continues to super.onKeyDown as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (android.os.Build.VERSION.SDK_INT < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Only the first event of a held key counts, so a long press does not call
                    // onBackPressed repeatedly.
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * shareLayout and toolbar stay null if their ids are not in the layout. Each click listener is
     * attached only when its view is found, and a missing one is skipped without error. initViews
     * runs last, after all fields and listeners are in place.
     */
    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews rootView) {
        shareLayout = rootView.internalFindViewById(R.id.partShare);
        toolbar = ((Toolbar) rootView.internalFindViewById(R.id.toolbar));
        {
            View view = rootView.internalFindViewById(R.id.layoutShare);
            if (view!= null) {
                view.setOnClickListener(new SettingsShareClickListener(this));
            }
        }
        {
            View view = rootView.internalFindViewById(R.id.layoutFeedback);
            if (view!= null) {
                view.setOnClickListener(new SettingsFeedbackClickListener(this));
            }
        }
        {
            View view = rootView.internalFindViewById(R.id.layoutAboutUs);
            if (view!= null) {
                view.setOnClickListener(new SettingsAboutClickListener(this));
            }
        }
        {
            View view = rootView.internalFindViewById(R.id.layoutLogout);
            if (view!= null) {
                view.setOnClickListener(new SettingsLogoutClickListener(this));
            }
        }
        {
            View view = rootView.internalFindViewById(R.id.layoutHelp);
            if (view!= null) {
                view.setOnClickListener(new SettingsHelpClickListener(this));
            }
        }
        {
            View view = rootView.internalFindViewById(R.id.layoutAccount);
            if (view!= null) {
                view.setOnClickListener(new SettingsPasswordClickListener(this));
            }
        }
        {
            View view = rootView.internalFindViewById(R.id.layoutCommonSettings);
            if (view!= null) {
                view.setOnClickListener(new SettingsCommonClickListener(this));
            }
        }
        initViews();
    }

    /**
     * The dialog, toast, progress, refresh and visibility methods all post to the UI thread and
     * return at once, so the background tasks below may call them. Posts run in the order they
     * were made.
     */
    @Override
    public void showConfirmDialog(final String title, final String content, final String positiveText, final String negativeText, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback onPositiveCallback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback onNegativeCallback) {
        mainHandler.post(new SettingsShowConfirmDialogRunnable(this, title, content, positiveText, negativeText, onPositiveCallback, onNegativeCallback));
    }

    @Override
    public void hideAlertDialog() {
        mainHandler.post(new SettingsHideAlertDialogRunnable(this));
    }

    @Override
    public void showToast(final String message) {
        mainHandler.post(new SettingsShowToastRunnable(this, message));
    }

    @Override
    public void showAlertDialog(final String arg0, final String arg1, final String arg2) {
        mainHandler.post(new SettingsShowAlertDialogRunnable(this, arg0, arg1, arg2));
    }

    @Override
    public void showWaitDialog(final String title, final String msg, final boolean cancelable, final boolean dismissAble) {
        mainHandler.post(new SettingsShowWaitDialogRunnable(this, title, msg, cancelable, dismissAble));
    }

    @Override
    public void dismissWaitDialog() {
        mainHandler.post(new SettingsDismissWaitDialogRunnable(this));
    }

    /**
     * Also posted, so openMain runs after any UI work posted before it.
     */
    @Override
    public void openMain() {
        mainHandler.post(new SettingsOpenMainRunnable(this));
    }

    @Override
    public void setShareVisible(final boolean visible) {
        mainHandler.post(new SettingsSetShareVisibleRunnable(this, visible));
    }

    /**
     * logout and shareTo are not posted to mainHandler. Each call hands a new task object to
     * BackgroundExecutor.execute.
     */
    @Override
    public void logout() {
        org.androidannotations.api.BackgroundExecutor.execute(new SettingsLogoutTask(this, "", 0, ""));
    }

    /**
     * share and content go to the task unchanged. Neither is checked for null here.
     */
    @Override
    public void shareTo(final com.umeng.socialize.bean.SHARE_MEDIA share, final String content) {
        org.androidannotations.api.BackgroundExecutor.execute(new SettingsShareTask(this, "", 0, "", share, content));
    }

    public static class SettingsIntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<com.lorvovel.fishing.ui.SettingsActivity_.SettingsIntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public SettingsIntentBuilder_(Context context) {
            super(context, SettingsActivity_.class);
        }

        public SettingsIntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SettingsActivity_.class);
            this.fragment = fragment;
        }

        public SettingsIntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SettingsActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Launches through the support fragment first, then the framework fragment, then the
         * context, so a fragment-built builder gets its result back in that fragment.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // The options bundle is used only from Jelly Bean on, where this overload
                    // exists.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // A context that is not an Activity cannot deliver a result, so requestCode is
                    // not used here.
                    if (context instanceof Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

    /**
     * These wrappers call the superclass directly. Routing through the overrides would post or
     * submit the work again instead of running it.
     */
    private void superRefreshView() {
        super.hideAlertDialog();
    }

    private void superShareTo(com.umeng.socialize.bean.SHARE_MEDIA p0, String p1) {
        super.shareTo(p0, p1);
    }

    private void superShowToast(String p0) {
        super.showToast(p0);
    }

    private void superShowMessageDialog(String p0, String p1, String p2) {
        super.showAlertDialog(p0, p1, p2);
    }

    private void superShowConfirmDialog(String p0, String p1, String p2, String p3, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback p4,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback p5) {
        super.showConfirmDialog(p0, p1, p2, p3, p4, p5);
    }

    private void superShowProgressDialog(String p0, String p1, boolean p2, boolean p3) {
        super.showWaitDialog(p0, p1, p2, p3);
    }

    private void superSetShareVisible(boolean p0) {
        super.setShareVisible(p0);
    }

    private void superDismissProgressDialog() {
        super.dismissWaitDialog();
    }

    private void superOpenMain() {
        super.openMain();
    }

    private void superLogout() {
        super.logout();
    }

}
