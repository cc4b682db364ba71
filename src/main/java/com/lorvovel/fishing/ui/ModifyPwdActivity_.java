/*
 * Subclasses ModifyPwdActivity and wires its lifecycle: onCreate makes this instance's
 * OnViewChangedNotifier current, registers the activity, runs super.onCreate, restores the
 * previous notifier and then sets activity_modify_pwd. That setContentView call fires
 * onViewChanged, which binds the old, new and confirm password inputs, the root container and the
 * toolbar before calling initViews. Nine overrides post their work to a main-looper Handler
 * instead of running it on the caller's thread. Each of the ten overrides has a package-private
 * static entry and a private method that calls the superclass version, which is how other classes
 * in the package reach those bodies. onCreateOptionsMenu inflates menu_confirm and keeps its
 * confirm item.
 */
package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorvovel.fishing.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Launches through intent() so that this subclass is started. This class binds the three password
 * fields, handles root clicks and routes UI work to the main thread and updatePassword to a
 * background thread.
 */
public final class ModifyPwdActivity_
    extends ModifyPwdActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per instance, current only during onCreate and fired by every setContentView
     * overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler. Posts from any thread run on the UI thread in the order they were
     * posted.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered before the restore below, this activity among them, attach to this
        // notifier rather than the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so all five view fields are null while the superclass onCreate
        // runs.
        setContentView(R.layout.activity_modify_pwd);
    }

    /**
     * Runs while this instance's notifier is current, so onViewChanged is tied to it.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change rebinds all five fields and calls initViews again.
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

    /**
     * Entry points for launching this subclass from a context or either fragment type.
     */
    public static ModifyPwdActivity_.IntentBuilder_ intent(Context context) {
        return new ModifyPwdActivity_.IntentBuilder_(context);
    }

    /**
     * Takes the platform android.app.Fragment. The next overload takes the support-library one.
     */
    public static ModifyPwdActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ModifyPwdActivity_.IntentBuilder_(supportFragment);
    }

    public static ModifyPwdActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new ModifyPwdActivity_.IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR, a first back press also calls onBackPressed. From ECLAIR on only
        // super.onKeyDown runs.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override

    public <T extends android.view.View> T internalFindViewById(int id) {

        // Unchecked cast. A missing id returns null, and a mismatched type fails at the caller's
        // cast.
        return (T) findViewById(id);

    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids and fields pair as editOldPwd with oldPasswordInput, editNewPwd with
        // newPasswordInput and editNewPwdAgain with confirmPasswordInput. Swapping two ids would
        // swap the inputs with no error.
        confirmPasswordInput = ((EditText) hasViews.internalFindViewById(R.id.editNewPwdAgain));
        container = ((LinearLayout) hasViews.internalFindViewById(R.id.layoutModifyPwdRoot));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        newPasswordInput = ((EditText) hasViews.internalFindViewById(R.id.editNewPwd));
        oldPasswordInput = ((EditText) hasViews.internalFindViewById(R.id.editOldPwd));
        // A missing layoutModifyPwdRoot leaves container null with no click handler.
        if (container!= null) {
            container.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Runs on the main thread as a click callback and hides the keyboard directly.
                    ModifyPwdActivity_.this.hideKeyboard();
                }

            }
            );
        }
        // initViews is called only after every field above has been assigned.
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_confirm before its confirm item is looked up.
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        // confirmMenuItem stays unset until the menu is first created. It is null if the menu has no
        // menuConfirm item.
        confirmMenuItem = menu.findItem(R.id.menuConfirm);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void showWaitDialog(final String title, final String content, final boolean cancelable, final boolean canceledOnTouchOutside) {
        // All four arguments are captured at call time. The dialog work happens on a later
        // main-thread pass, even when called from the main thread.
        handler_.post(new ModifyPwdWaitDialogRunnable(this, title, content, cancelable, canceledOnTouchOutside));
    }

    @Override
    public void showToast(final String content) {
        // content is captured in the runnable and shown after the current callback returns.
        handler_.post(new ModifyPwdMessageRunnable(this, content));
    }

    @Override
    public void dismissWaitDialog() {
        // Calls made from one thread run in that order, so a dismiss posted after showWaitDialog
        // runs after it.
        handler_.post(new ModifyPwdDismissRunnable(this));
    }

    @Override
    public void hideAlertDialog() {
        // Like the other posted methods, this returns before the dialog is touched.
        handler_.post(new ModifyPwdHideRunnable(this));
    }

    @Override
    public void showConfirmDialog(final String title, final String content, final String positiveText, final String negativeText, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        // Both callbacks are captured in the runnable with the four strings and are not called
        // here.
        handler_.post(new ModifyPwdDialogRunnable(this, title, content, positiveText, negativeText, positiveCallback, negativeCallback));
    }

    @Override
    public void showAlertDialog(final String title, final String content, final String buttonLabel) {
        // Title, content and buttonLabel are captured as passed and used later on the main thread.
        handler_.post(new ModifyPwdAlertDialogRunnable(this, title, content, buttonLabel));
    }

    @Override
    public void bindListeners() {
        // Listeners are not yet bound when this returns. Binding happens on a later main-thread
        // pass.
        handler_.post(new ModifyPwdBindListenersRunnable(this));
    }

    @Override
    public void submitPasswordChange() {
        // submitPasswordChange and logOut are posted as well, so a call from the background
        // thread of updatePassword is safe to make.
        handler_.post(new ModifyPwdSubmitRunnable(this));
    }

    @Override
    public void logOut() {
        // Posted like submitPasswordChange, so it returns before any log-out work runs.
        handler_.post(new ModifyPwdLogOutRunnable(this));
    }

    @Override
    public void updatePassword() {
        // Returns immediately while the password change runs on a background thread. Any Throwable
        // goes to the default uncaught handler.
        org.androidannotations.api.BackgroundExecutor.execute(new ModifyPwdUpdatePasswordTask(this, "", 0, ""));
    }

    // The posted helpers reach the superclass bodies through these; calling the overrides
    // would post the same work again.
    static void superShowWaitDialog(ModifyPwdActivity_ activity, String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        // Package-visible static entry so classes in this package can reach the private bridge,
        // which calls the superclass directly.
        activity.callSuperShowWaitDialog(title, content, cancelable, canceledOnTouchOutside);
    }

    /**
     * The only route from outside this class to super.showWaitDialog, because the override posts
     * instead.
     */
    private void callSuperShowWaitDialog(String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showWaitDialog(title, content, cancelable, canceledOnTouchOutside);
    }

    static void superShowToast(ModifyPwdActivity_ activity, String content) {
        activity.callSuperShowToast(content);
    }

    private void callSuperShowToast(String content) {
        super.showToast(content);
    }

    static void superDismissWaitDialog(ModifyPwdActivity_ activity) {
        activity.callSuperDismissWaitDialog();
    }

    private void callSuperDismissWaitDialog() {
        super.dismissWaitDialog();
    }

    static void superHideAlertDialog(ModifyPwdActivity_ activity) {
        activity.callSuperHideAlertDialog();
    }

    private void callSuperHideAlertDialog() {
        super.hideAlertDialog();
    }

    static void superShowConfirmDialog(ModifyPwdActivity_ activity, String title, String content, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        activity.callSuperShowConfirmDialog(title, content, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    private void callSuperShowConfirmDialog(String title, String content, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        super.showConfirmDialog(title, content, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    static void superShowAlertDialog(ModifyPwdActivity_ activity, String title, String content, String buttonLabel) {
        activity.callSuperShowAlertDialog(title, content, buttonLabel);
    }

    private void callSuperShowAlertDialog(String title, String content, String buttonLabel) {
        super.showAlertDialog(title, content, buttonLabel);
    }

    static void superBindListeners(ModifyPwdActivity_ activity) {
        activity.callSuperBindListeners();
    }

    private void callSuperBindListeners() {
        super.bindListeners();
    }

    static void superSubmitPasswordChange(ModifyPwdActivity_ activity) {
        activity.callSuperSubmitPasswordChange();
    }

    private void callSuperSubmitPasswordChange() {
        super.submitPasswordChange();
    }

    static void superLogOut(ModifyPwdActivity_ activity) {
        activity.callSuperLogOut();
    }

    private void callSuperLogOut() {
        super.logOut();
    }

    /**
     * Static entry leading to the superclass updatePassword without the BackgroundExecutor
     * hand-off the override adds.
     */
    static void superUpdatePassword(ModifyPwdActivity_ activity) {
        activity.callSuperUpdatePassword();
    }

    /**
     * Runs super.updatePassword on whichever thread calls it.
     */
    private void callSuperUpdatePassword() {
        super.updatePassword();
    }

    /**
     * Builds an intent targeting ModifyPwdActivity_ and starts it from whichever caller it was
     * created with.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ModifyPwdActivity_.IntentBuilder_>
    {

        /**
         * At most one of these fields is set, by the constructor used. Both are null for the
         * Context constructor.
         */
        private Fragment fragmentSupport_;
        private android.support.v4.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, ModifyPwdActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Context is taken from the fragment's host activity at construction time.
            super(fragment.getActivity(), ModifyPwdActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ModifyPwdActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // The support fragment wins over the platform fragment, which wins over the context.
            // The support path never passes lastOptions.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragmentSupport_!= null) {
                    // lastOptions is passed only on JELLY_BEAN and later, where the three-argument
                    // overload exists.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragmentSupport_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // A non-Activity context cannot get a result, so it uses startActivity and the
                    // requestCode is not used.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Returned from every branch and wraps the builder's context.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
