/*
 * Wraps UserInfoActivity so that avatarView, nicknameView, toolbar and three click listeners are
 * bound once a layout is set. showUser, the toast and all the dialog calls are moved onto the main
 * thread. onCreate makes injectionHelper the current notifier during the superclass onCreate, so
 * this activity registers as its listener. The setContentView call that follows fires
 * onViewChanged, which binds the views and ends with initViews. Each overridden action only wraps
 * its arguments in a runnable. The static callSuper methods and the private super methods lead
 * back to the UserInfoActivity bodies. UserInfoIntentBuilder_ builds and launches the Intent for
 * this class.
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
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvovel.fishing.R;

/**
 * Subclass that binds the views and click listeners and runs the superclass methods on the UI thread.
 */
public final class UserInfoActivity_ extends UserInfoActivity implements org.androidannotations.api.view.HasViews,org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Notified by every setContentView overload, which is how onViewChanged gets called.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Main-looper handler shared by all the posting overrides. Work posted from one thread runs in
     * order on the UI thread, after the posting call has returned.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Let the posted runnables reach the superclass implementations.
    static void callSuperHideAlertDialog(UserInfoActivity_ activity_) {
        activity_.superHideAlertDialog();
    }

    /**
     * user is forwarded as is, with no null check here.
     */
    static void callSuperShowUser(UserInfoActivity_ activity_, AVUser user) {
        activity_.superShowUser(user);
    }

    static void callSuperShowToast(UserInfoActivity_ activity_, String message) {
        activity_.superShowToast(message);
    }

    static void callSuperShowAlertDialog(UserInfoActivity_ activity_, String title, String message, String buttonText) {
        activity_.superShowAlertDialog(title, message, buttonText);
    }

    static void callSuperShowConfirmDialog(UserInfoActivity_ activity_, String title, String content, String positiveText, String negativeText,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        activity_.superShowConfirmDialog(title, content, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    static void callSuperShowWaitDialog(UserInfoActivity_ activity_, String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        activity_.superShowWaitDialog(title, content, cancelable, canceledOnTouchOutside);
    }

    static void callSuperDismissWaitDialog(UserInfoActivity_ activity_) {
        activity_.superDismissWaitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the old notifier, which is restored after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Registration targets the current notifier. Running it while injectionHelper is installed
        // makes this activity a listener of injectionHelper.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs through the override below. This is the point where the three view fields are
        // assigned and the listeners attached.
        setContentView(R.layout.activity_user_info);
    }

    private void initInjection(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after inflation so the lookups can find their views. Each call rebinds the
        // fields, attaches new listeners and reruns initViews.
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
     * The overload chosen fixes which object launches the activity in startForResult.
     */
    public static com.lorvovel.fishing.ui.UserInfoActivity_.UserInfoIntentBuilder_ createIntentBuilder(Context context) {
        return new com.lorvovel.fishing.ui.UserInfoActivity_.UserInfoIntentBuilder_(context);
    }

    public static com.lorvovel.fishing.ui.UserInfoActivity_.UserInfoIntentBuilder_ createIntentBuilder(Fragment fragment) {
        return new com.lorvovel.fishing.ui.UserInfoActivity_.UserInfoIntentBuilder_(fragment);
    }

    public static com.lorvovel.fishing.ui.UserInfoActivity_.UserInfoIntentBuilder_ createIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new com.lorvovel.fishing.ui.UserInfoActivity_.UserInfoIntentBuilder_(fragment);
    }

    /**
     * Back goes to onBackPressed only while android.os.Build.VERSION.SDK_INT is below 5. The event is still passed
     * to super.onKeyDown in every case.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ECLAIR) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        // Only the first down event of a held key calls onBackPressed.
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // An unchecked cast to the caller's type. A mismatch throws at the caller's explicit cast.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews rootView) {
        // avatarView is cast to SimpleDraweeView, nicknameView to TextView and toolbar to Toolbar.
        // A view of another type under one of those ids throws ClassCastException, while a missing
        // id leaves the field null.
        avatarView = ((SimpleDraweeView) rootView.internalFindViewById(R.id.imageAvatar));
        nicknameView = ((TextView) rootView.internalFindViewById(R.id.textNickname));
        toolbar = ((Toolbar) rootView.internalFindViewById(R.id.toolbar));
        {
            // A listener is attached only when its id is found. Each listener is built with this
            // activity.
            View view = rootView.internalFindViewById(R.id.layoutLogout);
            if (view!= null) {
                view.setOnClickListener(new UserInfoLogoutClickListener(this));
            }
        }
        {
            View view = rootView.internalFindViewById(R.id.layoutNickname);
            if (view!= null) {
                view.setOnClickListener(new UserInfoNicknameClickListener(this));
            }
        }
        {
            View view = rootView.internalFindViewById(R.id.layoutAvatar);
            if (view!= null) {
                view.setOnClickListener(new UserInfoAvatarClickListener(this));
            }
        }
        // Runs after the fields and listeners are set, so initViews sees the bound views, or null
        // where an id is absent.
        initViews();
    }

    @Override
    public void hideAlertDialog() {
        // Goes through the same handler as showAlertDialog, so a hide posted after a show from one
        // thread runs after it.
        mainHandler.post(new UserInfoHideRunnable(this));
    }

    @Override
    public void showAlertDialog(final String title, final String message, final String buttonText) {
        mainHandler.post(new UserInfoAlertDialogRunnable(this, title, message, buttonText));
    }

    @Override
    public void showConfirmDialog(final String title, final String content, final String positiveText, final String negativeText, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback onPositiveCallback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback onNegativeCallback) {
        // The dialog is shown later on the main thread, not by the time this method returns. The
        // callbacks are passed along unchanged.
        mainHandler.post(new UserInfoDialogRunnable(this, title, content, positiveText, negativeText, onPositiveCallback, onNegativeCallback));
    }

    @Override
    public void showWaitDialog(final String title, final String msg, final boolean cancelable, final boolean dismissAble) {
        // Both flags are captured as they are at call time and handed to the runnable.
        mainHandler.post(new UserInfoWaitDialogRunnable(this, title, msg, cancelable, dismissAble));
    }

    @Override
    public void dismissWaitDialog() {
        // Shares the queue with showWaitDialog, so from one thread a dismiss never overtakes an
        // earlier show.
        mainHandler.post(new UserInfoDismissRunnable(this));
    }

    @Override
    public void showToast(final String message) {
        mainHandler.post(new UserInfoMessageRunnable(this, message));
    }

    @Override
    public void showUser(final AVUser user) {
        // Allows a user fetched on a worker thread to be shown. The runnable carries the user to
        // the main thread.
        mainHandler.post(new UserInfoShowUserRunnable(this, user));
    }

    /**
     * Builds an Intent for UserInfoActivity_ and remembers at most one fragment, which
     * startForResult checks first.
     */
    public static class UserInfoIntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<com.lorvovel.fishing.ui.UserInfoActivity_.UserInfoIntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public UserInfoIntentBuilder_(Context context) {
            super(context, UserInfoActivity_.class);
        }

        public UserInfoIntentBuilder_(Fragment fragment) {
            // Takes its context from fragment.getActivity(), so the fragment should be attached
            // when the builder is made.
            super(fragment.getActivity(), UserInfoActivity_.class);
            this.fragment = fragment;
        }

        public UserInfoIntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), UserInfoActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Support fragment first, then framework fragment, then context. The support path does
            // not pass lastOptions.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // lastOptions is used only from API 16 (JELLY_BEAN) on.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // An Activity context starts the activity for a result through ActivityCompat.
                    // Any other Context uses startActivity, which ignores requestCode.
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
     * Calls straight into UserInfoActivity, skipping the posting overrides above.
     */
    private void superHideAlertDialog() {
        super.hideAlertDialog();
    }

    private void superShowUser(AVUser user) {
        super.showUser(user);
    }

    private void superShowToast(String message) {
        super.showToast(message);
    }

    private void superShowAlertDialog(String title, String message, String buttonText) {
        super.showAlertDialog(title, message, buttonText);
    }

    private void superShowConfirmDialog(String title, String content, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        super.showConfirmDialog(title, content, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    private void superShowWaitDialog(String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showWaitDialog(title, content, cancelable, canceledOnTouchOutside);
    }

    private void superDismissWaitDialog() {
        super.dismissWaitDialog();
    }

}
