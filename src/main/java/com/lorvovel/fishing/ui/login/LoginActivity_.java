/*
 * Extends LoginActivity to bind its views and to move its declared work onto the right thread.
 * onCreate makes this instance's notifier current while registering itself, restores the previous
 * notifier, then sets the login layout. Each setContentView overload then triggers onViewChanged,
 * which looks up the toolbar and the two inputs, attaches click listeners and calls setupToolbar.
 * login is handed to BackgroundExecutor, while the dialog, toast, navigation and focus methods are
 * posted to the main looper, and the helper objects come back through the static super methods to
 * run the LoginActivity bodies. IntentBuilder_ starts this activity from a context, a framework
 * fragment or a support fragment.
 */
package com.lorvovel.fishing.ui.login;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lorvovel.fishing.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_
    extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; listeners registered while it is the current notifier receive the
     * views-ready callback.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ is static and adds to whichever notifier is
        // current, so this instance's notifier is swapped in first to receive the registration,
        // and the previous one is put back afterwards to leave the shared state as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs once the notifier is restored; setContentView then notifies onViewChangedNotifier_,
        // whose onViewChanged fills the view fields.
        setContentView(R.layout.activity_login);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the layout is in place, so onViewChanged finds the new
        // views; a later call rebinds the fields to the newer layout.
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

    public static LoginActivity_.IntentBuilder_ createBuilder(Context context) {
        return new LoginActivity_.IntentBuilder_(context);
    }

    public static LoginActivity_.IntentBuilder_ createBuilder(Fragment fragment) {
        return new LoginActivity_.IntentBuilder_(fragment);
    }

    public static LoginActivity_.IntentBuilder_ createBuilder(android.support.v4.app.Fragment supportFragment) {
        return new LoginActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed is not dispatched from the back key below API 5, so a first, non-repeated
        // back press is routed to it here; the key still goes on to super afterwards.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override

    public <T extends android.view.View> T internalFindViewById(int id) {

        // Unchecked cast to the type the caller assigns to: a view of another type fails with
        // ClassCastException at the caller, and an id missing from the layout gives null.
        return (T) findViewById(id);

    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        passwordInput = ((EditText) hasViews.internalFindViewById(R.id.editPassword));
        phoneInput = ((EditText) hasViews.internalFindViewById(R.id.editAccount));
        // Listeners are attached only when the layout has the view, so a layout without it does
        // not crash; the three fields above may still be null.
        View view = hasViews.internalFindViewById(R.id.textRegister);
        if (view!= null) {
            view.setOnClickListener(new LoginRegisterClickListener(this));
        }
        View view2 = hasViews.internalFindViewById(R.id.btnLogin);
        if (view2 != null) {
            view2.setOnClickListener(new LoginActionClickListener(this));
        }
        View view3 = hasViews.internalFindViewById(R.id.textForgetPassword);
        if (view3 != null) {
            view3.setOnClickListener(new LoginForgotPasswordClickListener(this));
        }
        // Runs last, so toolbar has already been assigned above.
        setupToolbar();
    }

    @Override
    public void login() {
        // Returns at once and the task runs on BackgroundExecutor's threads, so anything the login
        // body does to views has to go through the posted methods below.
        BackgroundExecutor.execute(new LoginBackgroundTask(this, "", 0, ""));
    }

    /**
     * Bound to the main looper, so everything posted through it runs on the UI thread whichever
     * thread calls these methods, and undelayed posts run in the order they were made.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void hideAlertDialog() {
        // Even a call from the UI thread is deferred to a later loop pass, so the dialog is still
        // showing when this returns.
        mainHandler.post(new LoginHideAlertDialogRunnable(this));
    }

    @Override
    public void dismissWaitDialog() {
        mainHandler.post(new LoginDismissWaitDialogRunnable(this));
    }

    @Override
    public void showAlertDialog(final String title, final String message, final String okBtn) {
        mainHandler.post(new LoginShowAlertDialogRunnable(this, title, message, okBtn));
    }

    @Override
    public void showWaitDialog(final String title, final String message, final boolean cancelable, final boolean canceledOnTouchOutside) {
        mainHandler.post(new LoginShowWaitDialogRunnable(this, title, message, cancelable, canceledOnTouchOutside));
    }

    @Override
    public void showConfirmDialog(final String title, final String message, final String positiveBtn, final String negativeBtn,
            final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        mainHandler.post(new LoginShowConfirmDialogRunnable(this, title, message, positiveBtn, negativeBtn, callback, negativeCallback));
    }

    @Override
    public void openMainScreen() {
        mainHandler.post(new LoginOpenMainScreenRunnable(this));
    }

    @Override
    public void showToast(final String message) {
        mainHandler.post(new LoginShowToastRunnable(this, message));
    }

    @Override
    public void focusPhoneInput() {
        // The 500 ms delay lets posts queued within that half second, such as a dialog change, run
        // before the focus moves.
        mainHandler.postDelayed(new LoginFocusPhoneInputRunnable(this), 500);
    }

    // The posted helpers reach the superclass bodies through these.
    static void superLogin(LoginActivity_ activity) {
        activity.callSuperLogin();
    }

    private void callSuperLogin() {
        // super skips this class's override; calling activity.login() from the task would only
        // schedule another background task instead of running the body, and the same holds for
        // each posted method below.
        super.login();
    }

    static void superHideAlertDialog(LoginActivity_ activity) {
        activity.callSuperHideAlertDialog();
    }

    private void callSuperHideAlertDialog() {
        super.hideAlertDialog();
    }

    static void superShowToast(LoginActivity_ activity, String message) {
        activity.callSuperShowToast(message);
    }

    private void callSuperShowToast(String message) {
        super.showToast(message);
    }

    static void superShowAlertDialog(LoginActivity_ activity, String title, String message, String okBtn) {
        activity.callSuperShowAlertDialog(title, message, okBtn);
    }

    private void callSuperShowAlertDialog(String title, String message, String okBtn) {
        super.showAlertDialog(title, message, okBtn);
    }

    static void superShowConfirmDialog(LoginActivity_ activity, String title, String message, String positiveBtn, String negativeBtn, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        activity.callSuperShowConfirmDialog(title, message, positiveBtn, negativeBtn, callback, negativeCallback);
    }

    private void callSuperShowConfirmDialog(String title, String message, String positiveBtn, String negativeBtn, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        super.showConfirmDialog(title, message, positiveBtn, negativeBtn, callback, negativeCallback);
    }

    static void superShowWaitDialog(LoginActivity_ activity, String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        activity.callSuperShowWaitDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    private void callSuperShowWaitDialog(String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showWaitDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    static void superDismissWaitDialog(LoginActivity_ activity) {
        activity.callSuperDismissWaitDialog();
    }

    private void callSuperDismissWaitDialog() {
        super.dismissWaitDialog();
    }

    static void superFocusPhoneInput(LoginActivity_ activity) {
        activity.callSuperFocusPhoneInput();
    }

    private void callSuperFocusPhoneInput() {
        super.focusPhoneInput();
    }

    static void superOpenMainScreen(LoginActivity_ activity) {
        activity.callSuperOpenMainScreen();
    }

    private void callSuperOpenMainScreen() {
        super.openMainScreen();
    }

    /**
     * Builds the Intent for LoginActivity_ and keeps which kind of caller created it, because
     * startForResult must deliver the result to that caller.
     */
    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<LoginActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, LoginActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Takes its context from the fragment's activity, so the fragment must be attached
            // when the builder is made.
            super(fragment.getActivity(), LoginActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), LoginActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Callers are tried in a fixed order: support fragment, then framework fragment, then
            // the plain context.
            if (supportFragment!= null) {
                // lastOptions is not passed on this path.
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // Start options need API 16; older devices start without them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        // ActivityCompat handles the options for each platform version itself, so
                        // no version check is needed here.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so
                        // requestCode is unused and the activity is simply started.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Wraps the starting context so the caller can chain follow-up calls after the start.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
