/*
 * Subclasses ModifyPhoneActivity to bind the phone input, toolbar and root layout, make taps on
 * the root hide the keyboard, and run its overridden methods on fixed threads. onCreate makes this
 * activity's notifier current, registers the activity, runs super.onCreate, restores the old
 * notifier and then sets activity_modify_phone, so onViewChanged binds the views and calls
 * initViews. Ten UI methods are posted to a main-looper Handler, while checkPhoneRegistered and
 * requestSmsCode go to BackgroundExecutor. Each of these twelve overrides has a package-private
 * static method and a private method that together lead to the superclass body. IntentBuilder_
 * starts this subclass from a context, a platform fragment or a support fragment.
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

public final class ModifyPhoneActivity_
    extends ModifyPhoneActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per activity instance. It holds the listeners registered while it is current
     * during onCreate, and each setContentView overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Handler on the main looper. Every posted method here runs on the UI thread after the current
     * callback returns, in posting order.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered between this swap and the restore below attach to this activity's
        // notifier. init_ registers the activity itself in that window.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The content is set after super.onCreate, so phoneInput, toolbar and container are null
        // during the superclass onCreate.
        setContentView(R.layout.activity_modify_phone);
    }

    /**
     * Runs while this activity's notifier is current, so the registration lands on it and
     * onViewChanged fires on each later setContentView.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires onViewChanged, which rebinds phoneInput, toolbar and container and calls initViews
        // each time content is set.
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
     * Launch through these builders so the started class is ModifyPhoneActivity_.
     */
    public static ModifyPhoneActivity_.IntentBuilder_ intent(Context context) {
        return new ModifyPhoneActivity_.IntentBuilder_(context);
    }

    /**
     * Takes the platform android.app.Fragment. The overload below takes the support-library
     * Fragment.
     */
    public static ModifyPhoneActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ModifyPhoneActivity_.IntentBuilder_(supportFragment);
    }

    public static ModifyPhoneActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new ModifyPhoneActivity_.IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR, a first back press also calls onBackPressed. On later versions only
        // super.onKeyDown handles the key.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override

    public <T extends android.view.View> T internalFindViewById(int id) {

        // Unchecked cast. A missing id returns null, and a wrong type surfaces as
        // ClassCastException at the caller's cast.
        return (T) findViewById(id);

    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field and id names differ: phoneInput comes from editPhone and container from
        // layoutModifyPhoneRoot. Renaming either id in the layout means changing it here.
        phoneInput = ((EditText) hasViews.internalFindViewById(R.id.editPhone));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        container = ((LinearLayout) hasViews.internalFindViewById(R.id.layoutModifyPhoneRoot));
        // If layoutModifyPhoneRoot is missing, container stays null and no click handler is
        // attached.
        if (container!= null) {
            container.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Click callbacks run on the main thread, so hideKeyboard is called there
                    // directly.
                    ModifyPhoneActivity_.this.hideKeyboard();
                }

            }
            );
        }
        // initViews runs after all three fields are assigned, and again on every later
        // setContentView.
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_confirm before its item is looked up.
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        // confirmMenuItem stays unset until the options menu is first created. It is reassigned on
        // every creation and is null if the menu lacks menuConfirm.
        confirmMenuItem = menu.findItem(R.id.menuConfirm);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Posted even when called on the main thread, so the toast is handled after the current
     * callback returns. content is captured as passed.
     */
    @Override
    public void showToast(final String content) {
        handler_.post(new ModifyPhoneMessageRunnable(this, content));
    }

    @Override
    public void checkPhoneRegistered(final String phone) {
        // The task uses the phone argument passed in. The method returns at once, and failures go
        // to the default uncaught handler.
        org.androidannotations.api.BackgroundExecutor.execute(new ModifyPhoneCheckRegisteredTask(this, "", 0, "", phone));
    }

    /**
     * Deferred the same way, so listeners are not yet bound when this method returns.
     */
    @Override
    public void bindListeners() {
        handler_.post(new ModifyPhoneBindListenersRunnable(this));
    }

    @Override
    public void dismissWaitDialog() {
        // Calls made from one thread run in that order, so a dismiss posted after a showWaitDialog
        // runs after it.
        handler_.post(new ModifyPhoneDismissRunnable(this));
    }

    @Override
    public void showWaitDialog(final String title, final String content, final boolean cancelable, final boolean canceledOnTouchOutside) {
        // All four arguments are captured at call time and applied later on the main thread.
        handler_.post(new ModifyPhoneWaitDialogRunnable(this, title, content, cancelable, canceledOnTouchOutside));
    }

    @Override
    public void hideAlertDialog() {
        handler_.post(new ModifyPhoneHideRunnable(this));
    }

    @Override
    public void loadCurrentPhone() {
        // Returns before any loading happens, because the work runs later on the main thread.
        handler_.post(new ModifyPhoneLoadRunnable(this));
    }

    @Override
    public void showAlertDialog(final String title, final String content, final String buttonLabel) {
        handler_.post(new ModifyPhoneAlertDialogRunnable(this, title, content, buttonLabel));
    }

    @Override
    public void showConfirmDialog(final String title, final String content, final String positiveText, final String negativeText, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        // Both callbacks are captured in the runnable along with the four strings and are not
        // called here.
        handler_.post(new ModifyPhoneDialogRunnable(this, title, content, positiveText, negativeText, positiveCallback, negativeCallback));
    }

    @Override
    public void showConfirmDialog(final String phone) {
        // This overload takes only the phone and posts a different runnable from the six-argument
        // version.
        handler_.post(new ModifyPhoneConfirmPhoneRunnable(this, phone));
    }

    @Override
    public void submitNewPhone() {
        // Submission is posted to the main thread like the dialog methods, so it does not run
        // before this returns.
        handler_.post(new ModifyPhoneSubmitRunnable(this));
    }

    @Override
    public void requestSmsCode(final String phoneNumber) {
        // Runs on a background thread. Any Throwable goes to the default uncaught handler.
        org.androidannotations.api.BackgroundExecutor.execute(new ModifyPhoneSmsCodeTask(this, "", 0, "", phoneNumber));
    }

    // The posted helpers reach the superclass bodies through these; calling the overrides
    // would post the same work again.
    static void superShowToast(ModifyPhoneActivity_ activity, String content) {
        // Static and package-visible so classes in this package can reach the private bridge
        // below.
        activity.callSuperShowToast(content);
    }

    /**
     * The only route from outside this class to super.showToast, since the showToast override
     * posts instead.
     */
    private void callSuperShowToast(String content) {
        super.showToast(content);
    }

    static void superCheckPhoneRegistered(ModifyPhoneActivity_ activity, String phone) {
        activity.callSuperCheckPhoneRegistered(phone);
    }

    private void callSuperCheckPhoneRegistered(String phone) {
        // Runs the superclass checkPhoneRegistered on whatever thread calls it. Unlike the
        // override, it does not hand off to BackgroundExecutor.
        super.checkPhoneRegistered(phone);
    }

    static void superBindListeners(ModifyPhoneActivity_ activity) {
        activity.callSuperBindListeners();
    }

    private void callSuperBindListeners() {
        super.bindListeners();
    }

    static void superDismissWaitDialog(ModifyPhoneActivity_ activity) {
        activity.callSuperDismissWaitDialog();
    }

    private void callSuperDismissWaitDialog() {
        super.dismissWaitDialog();
    }

    static void superShowWaitDialog(ModifyPhoneActivity_ activity, String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        activity.callSuperShowWaitDialog(title, content, cancelable, canceledOnTouchOutside);
    }

    private void callSuperShowWaitDialog(String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showWaitDialog(title, content, cancelable, canceledOnTouchOutside);
    }

    static void superHideAlertDialog(ModifyPhoneActivity_ activity) {
        activity.callSuperHideAlertDialog();
    }

    private void callSuperHideAlertDialog() {
        super.hideAlertDialog();
    }

    static void superLoadCurrentPhone(ModifyPhoneActivity_ activity) {
        activity.callSuperLoadCurrentPhone();
    }

    private void callSuperLoadCurrentPhone() {
        super.loadCurrentPhone();
    }

    static void superShowAlertDialog(ModifyPhoneActivity_ activity, String title, String content, String buttonLabel) {
        activity.callSuperShowAlertDialog(title, content, buttonLabel);
    }

    private void callSuperShowAlertDialog(String title, String content, String buttonLabel) {
        super.showAlertDialog(title, content, buttonLabel);
    }

    static void superShowConfirmDialog(ModifyPhoneActivity_ activity, String title, String content, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        activity.callSuperShowConfirmDialog(title, content, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    private void callSuperShowConfirmDialog(String title, String content, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        super.showConfirmDialog(title, content, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    /**
     * Overload for the single-phone confirm dialog. It routes to the one-argument superclass
     * method, not the six-argument one.
     */
    static void superShowConfirmDialog(ModifyPhoneActivity_ activity, String phone) {
        activity.callSuperShowConfirmDialog(phone);
    }

    private void callSuperShowConfirmDialog(String phone) {
        super.showConfirmDialog(phone);
    }

    static void superSubmitNewPhone(ModifyPhoneActivity_ activity) {
        activity.callSuperSubmitNewPhone();
    }

    private void callSuperSubmitNewPhone() {
        super.submitNewPhone();
    }

    static void superRequestSmsCode(ModifyPhoneActivity_ activity, String phoneNumber) {
        activity.callSuperRequestSmsCode(phoneNumber);
    }

    private void callSuperRequestSmsCode(String phoneNumber) {
        // Calls super.requestSmsCode directly on the calling thread.
        super.requestSmsCode(phoneNumber);
    }

    /**
     * Builds an intent targeting ModifyPhoneActivity_ and starts it from whichever caller it was
     * created with.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ModifyPhoneActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, by the constructor used. Both are null for the
         * Context constructor.
         */
        private Fragment fragmentSupport_;
        private android.support.v4.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, ModifyPhoneActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The builder's context is the fragment's host activity as it is at construction time.
            super(fragment.getActivity(), ModifyPhoneActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ModifyPhoneActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // The support fragment is checked first, then the platform fragment, then the context.
            // The support-fragment path never uses lastOptions.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragmentSupport_!= null) {
                    // The options-taking overload exists only from JELLY_BEAN on. Earlier versions
                    // start without lastOptions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragmentSupport_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // Only an Activity context can start for a result. Any other context uses
                    // plain startActivity and ignores requestCode.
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
            // Returned from every branch, wrapping the builder's context.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
