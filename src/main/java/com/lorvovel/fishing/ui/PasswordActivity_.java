/*
 * Wraps PasswordBaseActivity with view binding that is driven by an OnViewChangedNotifier
 * installed during onCreate. After super.onCreate, activity_password is set; the notifier then
 * calls onViewChanged. That method binds the toolbar and attaches listeners to the
 * layoutChangePassword and layoutPhone rows when they exist. The six dialog and toast overrides
 * only enqueue a task on a main-looper Handler. IntentBuilder launches this activity from a
 * context or from either kind of fragment.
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
import android.view.View;
import android.view.ViewGroup;

import com.lorvovel.fishing.R;

/**
 * Activity that binds the toolbar and two clickable rows, then calls setupToolbar. Its UI calls
 * are posted to the main thread.
 */
public final class PasswordActivity_
    extends PasswordBaseActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Per-instance notifier; its only listener is this activity, registered in init_, and each
     * setContentView overload fires it.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Tied to the main looper, so tasks posted from any thread run on the UI thread in the order
     * posted.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier as the current one and keeps the displaced one, so
        // init_ registers with the right notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the displaced notifier back, so later registrations elsewhere do not reach this
        // activity.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so binding and setupToolbar follow the superclass's own setup.
        setContentView(R.layout.activity_password);
    }

    private void init_(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, which onCreate has just made
        // onViewChangedNotifier_.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload fires the notifier after the content is set, so each call rebinds
        // toolbar, reattaches both listeners and reruns setupToolbar.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PasswordActivity_.IntentBuilder intentFor(Context context) {
        return new PasswordActivity_.IntentBuilder(context);
    }

    public static PasswordActivity_.IntentBuilder intentFor(Fragment fragment) {
        return new PasswordActivity_.IntentBuilder(fragment);
    }

    public static PasswordActivity_.IntentBuilder intentFor(android.support.v4.app.Fragment supportFragment) {
        return new PasswordActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 the back key does not reach onBackPressed() by itself
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
            // Repeat count 0 limits this to the first down event of a press; super.onKeyDown still
            // receives every event.
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override

    public <T extends android.view.View> T internalFindViewById(int id) {

        // Unchecked cast chosen by the caller. An absent id gives null, and a view of another
        // class fails at the caller's cast.
        return (T) findViewById(id);

    }


    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // toolbar is assigned without a null check, unlike the two rows below, so a layout without
        // that id leaves it null for setupToolbar.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        View view_layoutChangePassword = hasViews.internalFindViewById(R.id.layoutChangePassword);
        // A row missing from the layout is skipped, so that row simply gets no listener.
        if (view_layoutChangePassword!= null) {
            view_layoutChangePassword.setOnClickListener(new PasswordChangePwdClickListener(this));
        }
        View view_layoutPhone = hasViews.internalFindViewById(R.id.layoutPhone);
        if (view_layoutPhone!= null) {
            view_layoutPhone.setOnClickListener(new PasswordChangePhoneClickListener(this));
        }
        // setupToolbar runs after every field and listener is in place.
        setupToolbar();
    }

    @Override
    public void showToast(final String message) {
        // Posting means even a main-thread caller returns before the superclass body runs.
        handler.post(new PasswordMessageTask(this, message));
    }

    @Override
    public void hideAlertDialog() {
        handler.post(new PasswordHideTask(this));
    }

    @Override
    public void dismissWaitDialog() {
        handler.post(new PasswordDismissTask(this));
    }

    @Override
    public void showWaitDialog(final String title, final String message, final boolean cancelable, final boolean canceledOnTouchOutside) {
        handler.post(new PasswordWaitDialogTask(this, title, message, cancelable, canceledOnTouchOutside));
    }

    @Override
    public void showAlertDialog(final String title, final String message, final String buttonStr) {
        handler.post(new PasswordAlertDialogTask(this, title, message, buttonStr));
    }

    @Override
    public void showConfirmDialog(final String title, final String message, final String positiveText, final String negativeText, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        // Both callbacks and all four strings are handed to the task as given; none of them is
        // checked here.
        handler.post(new PasswordDialogTask(this, title, message, positiveText, negativeText, positiveCallback, negativeCallback));
    }

    // The posted tasks reach the superclass bodies through these.
    static void callSuperShowToast(PasswordActivity_ activity, String message) {
        // A static method cannot use super, so each of these reaches a private wrapper that makes
        // the super call.
        activity.superShowToast(message);
    }

    static void callSuperHideAlertDialog(PasswordActivity_ activity) {
        activity.superHideAlertDialog();
    }

    static void callSuperDismissWaitDialog(PasswordActivity_ activity) {
        activity.superDismissWaitDialog();
    }

    static void callSuperShowWaitDialog(PasswordActivity_ activity, String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        activity.superShowWaitDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    static void callSuperShowAlertDialog(PasswordActivity_ activity, String title, String message, String buttonStr) {
        activity.superShowAlertDialog(title, message, buttonStr);
    }

    static void callSuperShowConfirmDialog(PasswordActivity_ activity, String title, String message, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        activity.superShowConfirmDialog(title, message, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    /**
     * Calls the superclass directly and bypasses this class's posting override, so the body runs
     * on the caller's thread at once.
     */
    private void superShowToast(String message) {
        super.showToast(message);
    }

    private void superHideAlertDialog() {
        super.hideAlertDialog();
    }

    private void superDismissWaitDialog() {
        super.dismissWaitDialog();
    }

    private void superShowWaitDialog(String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showWaitDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    private void superShowAlertDialog(String title, String message, String buttonStr) {
        super.showAlertDialog(title, message, buttonStr);
    }

    private void superShowConfirmDialog(String title, String message, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        super.showConfirmDialog(title, message, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<PasswordActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder(Context context) {
            super(context, PasswordActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // getActivity() is read at construction, so a fragment that is not yet attached leaves
            // the builder with a null context.
            super(fragment.getActivity(), PasswordActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PasswordActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Only one fragment field is ever set, so this order follows the constructor used. The
            // support fragment call does not pass lastOptions.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // lastOptions reaches the framework fragment only from API 16
                        // (JELLY_BEAN); older devices drop it.
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // Only an Activity context gets a result. For an application context,
                    // startForResult(3) ends in context.startActivity and requestCode 3 is
                    // ignored.
                    if (context instanceof Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // The starter wraps the same context, which may be null for a detached fragment.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }
}
