/*
 * Wraps SettingsActivity so that its views and click listeners are bound once a layout is set. The
 * dialog, toast, share-visibility and openMain calls run on the main thread, while logout and
 * shareTo run through BackgroundExecutor. onCreate makes injectionHelper the current notifier
 * during the superclass onCreate, so this activity registers as its listener. The setContentView
 * call that follows fires onViewChanged, which assigns shareLayout and toolbar, attaches seven
 * click listeners and calls initViews. Each overridden action only wraps its arguments in a
 * runnable or a task. The static callSuper methods and the private super methods are the way back
 * to the SettingsActivity bodies. SettingsIntentBuilder_ builds and launches the Intent for this
 * class.
 */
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

    /**
     * Collects the listeners registered in onCreate. The setContentView overloads notify it, and
     * that notification is what triggers onViewChanged.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Tied to the main looper: anything posted runs on the UI thread, and post returns before that
     * happens. All the posting overrides share this one handler, so posts made from one thread run
     * in the order they were made.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Let the posted runnables and background tasks reach the superclass implementations.
    static void callSuperHideAlertDialog(SettingsActivity_ activity_) {
        activity_.superHideAlertDialog();
    }

    /**
     * platform and path are passed on unchanged.
     */
    static void callSuperShareTo(SettingsActivity_ activity_, com.umeng.socialize.bean.SHARE_MEDIA platform, String path) {
        activity_.superShareTo(platform, path);
    }

    static void callSuperShowToast(SettingsActivity_ activity_, String message) {
        activity_.superShowToast(message);
    }

    /**
     * The three strings go on unchanged and in the same order. The same holds for the other
     * forwarding methods in this group.
     */
    static void callSuperShowAlertDialog(SettingsActivity_ activity_, String title, String content, String buttonText) {
        activity_.superShowAlertDialog(title, content, buttonText);
    }

    static void callSuperShowConfirmDialog(SettingsActivity_ activity_, String title, String content, String positiveText, String negativeText,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        activity_.superShowConfirmDialog(title, content, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    static void callSuperShowWaitDialog(SettingsActivity_ activity_, String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        activity_.superShowWaitDialog(title, content, cancelable, canceledOnTouchOutside);
    }

    static void callSuperSetShareVisible(SettingsActivity_ activity_, boolean visible) {
        activity_.superSetShareVisible(visible);
    }

    static void callSuperDismissWaitDialog(SettingsActivity_ activity_) {
        activity_.superDismissWaitDialog();
    }

    static void callSuperOpenMain(SettingsActivity_ activity_) {
        activity_.superOpenMain();
    }

    static void callSuperLogout(SettingsActivity_ activity_) {
        activity_.superLogout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the notifier that was current before, so it can be restored once super.onCreate
        // returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Registration goes to whichever notifier is current. Doing it while injectionHelper is
        // installed is what later lets setContentView reach onViewChanged.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the restore, through the override below, so the view binding happens here
        // rather than during super.onCreate.
        setContentView(R.layout.activity_settings);
    }

    private void initInjection(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after inflation so that the lookups in onViewChanged succeed. Every call
        // rebinds the fields, adds fresh click listeners and runs initViews again.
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

    /**
     * The chosen overload decides which object starts the activity in startForResult: a Context, a
     * framework Fragment or a support Fragment.
     */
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
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ECLAIR) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // A held key sends repeated events. Only the first one, with a repeat count of
                    // zero, triggers onBackPressed.
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Casts to the type the caller wants without a check. A mismatch surfaces as
        // ClassCastException at the caller's cast.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews rootView) {
        // shareLayout is kept as a plain View, so it needs no cast. toolbar is cast, and a
        // non-Toolbar view under that id throws here.
        shareLayout = rootView.internalFindViewById(R.id.partShare);
        toolbar = ((Toolbar) rootView.internalFindViewById(R.id.toolbar));
        {
            // Each listener is attached only if its id is found. A missing id leaves that row
            // without a listener and raises nothing. Every listener is built with this activity.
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
        // initViews runs after all the lookups and listeners, so shareLayout and toolbar are
        // already assigned, or null if their ids are missing.
        initViews();
    }

    @Override
    public void showConfirmDialog(final String title, final String content, final String positiveText, final String negativeText, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback onPositiveCallback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback onNegativeCallback) {
        // Queues a runnable holding this activity, the four strings and both callbacks. The dialog
        // is therefore not shown when this method returns.
        mainHandler.post(new SettingsShowConfirmDialogRunnable(this, title, content, positiveText, negativeText, onPositiveCallback, onNegativeCallback));
    }

    @Override
    public void hideAlertDialog() {
        // Posted like the show methods. A hide requested right after a show from the same thread
        // runs after that show.
        mainHandler.post(new SettingsHideAlertDialogRunnable(this));
    }

    @Override
    public void showToast(final String message) {
        // Safe to call from the logout or share task threads, because the toast is moved onto the
        // main thread.
        mainHandler.post(new SettingsShowToastRunnable(this, message));
    }

    @Override
    public void showAlertDialog(final String title, final String content, final String buttonText) {
        mainHandler.post(new SettingsShowAlertDialogRunnable(this, title, content, buttonText));
    }

    @Override
    public void showWaitDialog(final String title, final String content, final boolean cancelable, final boolean canceledOnTouchOutside) {
        mainHandler.post(new SettingsShowWaitDialogRunnable(this, title, content, cancelable, canceledOnTouchOutside));
    }

    @Override
    public void dismissWaitDialog() {
        // Goes through the same queue as showWaitDialog, so from one thread a dismiss never runs
        // before an earlier show.
        mainHandler.post(new SettingsDismissWaitDialogRunnable(this));
    }

    @Override
    public void openMain() {
        // Even openMain is only queued. The superclass body runs later on the main thread.
        mainHandler.post(new SettingsOpenMainRunnable(this));
    }

    @Override
    public void setShareVisible(final boolean visible) {
        // The boolean is captured when the call is made and applied when the runnable runs.
        mainHandler.post(new SettingsSetShareVisibleRunnable(this, visible));
    }

    /**
     * logout and shareTo are not posted to mainHandler. Each call hands a new task object to
     * BackgroundExecutor.execute.
     */
    @Override
    public void logout() {
        // If the superclass logout, running in the task, calls showToast, the dialog methods or
        // openMain, those calls reach the overrides above and are posted to the main thread.
        org.androidannotations.api.BackgroundExecutor.execute(new SettingsLogoutTask(this, "", 0, ""));
    }

    /**
     * platform and path go to the task unchanged. Neither is checked for null here.
     */
    @Override
    public void shareTo(final com.umeng.socialize.bean.SHARE_MEDIA platform, final String path) {
        // Each call creates its own SettingsShareTask, so two share requests run as two separate
        // tasks.
        org.androidannotations.api.BackgroundExecutor.execute(new SettingsShareTask(this, "", 0, "", platform, path));
    }

    /**
     * Builds an Intent for SettingsActivity_ and remembers at most one fragment, which
     * startForResult checks first.
     */
    public static class SettingsIntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<com.lorvovel.fishing.ui.SettingsActivity_.SettingsIntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public SettingsIntentBuilder_(Context context) {
            super(context, SettingsActivity_.class);
        }

        public SettingsIntentBuilder_(Fragment fragment) {
            // The context is fragment.getActivity(), so the fragment should be attached when the
            // builder is created.
            super(fragment.getActivity(), SettingsActivity_.class);
            this.fragment = fragment;
        }

        public SettingsIntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SettingsActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // The support fragment wins over the framework fragment, and either one wins over the
            // context. This path does not pass lastOptions.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // Bundle options for a fragment are passed only from API 16 (JELLY_BEAN) on.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // An Activity gets a real for-result start through ActivityCompat. Any other
                    // Context uses startActivity, where requestCode is ignored and no result
                    // returns.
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
     * These private methods call the SettingsActivity bodies directly. The public methods of the
     * same names above only post or execute.
     */
    private void superHideAlertDialog() {
        super.hideAlertDialog();
    }

    private void superShareTo(com.umeng.socialize.bean.SHARE_MEDIA platform, String path) {
        super.shareTo(platform, path);
    }

    private void superShowToast(String message) {
        super.showToast(message);
    }

    private void superShowAlertDialog(String title, String content, String buttonText) {
        super.showAlertDialog(title, content, buttonText);
    }

    private void superShowConfirmDialog(String title, String content, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        super.showConfirmDialog(title, content, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    private void superShowWaitDialog(String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showWaitDialog(title, content, cancelable, canceledOnTouchOutside);
    }

    private void superSetShareVisible(boolean visible) {
        super.setShareVisible(visible);
    }

    private void superDismissWaitDialog() {
        super.dismissWaitDialog();
    }

    private void superOpenMain() {
        super.openMain();
    }

    private void superLogout() {
        super.logout();
    }

}
