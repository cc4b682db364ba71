/*
 * Subclass of VerifyPhoneActivity that reroutes its overridable actions: showPhoneNumber,
 * validateCode and every toast or dialog call are wrapped in a helper Runnable and posted to a
 * main-looper Handler, while verifyCode, requestVoiceCode and bindPhoneNumber are wrapped in tasks
 * given to BackgroundExecutor. View fields and click listeners are set in onViewChanged, which
 * each setContentView triggers through this instance's OnViewChangedNotifier, so binding depends
 * on onCreate having registered the activity first. Static superX methods paired with private
 * callSuperX methods expose the superclass bodies without that rerouting. IntentBuilder_ builds
 * and starts the Intent for this class, optionally carrying a phone extra.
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
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovel.fishing.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds views from activity_verify_phone into VerifyPhoneActivity's fields, moves the code checks
 * and requests onto a background executor and the UI methods onto the main thread.
 */
public final class VerifyPhoneActivity_
    extends VerifyPhoneActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier: onCreate makes it the current one while init_ and super.onCreate run,
     * and every setContentView overload fires it directly.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so every Runnable posted through it is queued and run on the main
     * thread in the order it was posted.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Ours is made current before init_ so the registration there lands on it; it stays
        // current through super.onCreate, so listeners the superclass registers there land on it
        // too, and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the old notifier is restored, but setContentView notifies
        // onViewChangedNotifier_ directly, so onViewChanged still fires; during super.onCreate
        // this class has not yet assigned the view fields.
        setContentView(R.layout.activity_verify_phone);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_, so its later notifyViewChanged calls reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * All three overloads notify after the superclass call, so onViewChanged sees the new
     * hierarchy; calling any of them again reassigns every field, sets fresh click listeners and
     * runs initViews again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
     * The three factories differ only in what starts the activity; the Fragment variants take
     * their Context from fragment.getActivity().
     */
    public static VerifyPhoneActivity_.IntentBuilder_ intent(Context context) {
        return new VerifyPhoneActivity_.IntentBuilder_(context);
    }

    public static VerifyPhoneActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new VerifyPhoneActivity_.IntentBuilder_(fragment);
    }

    public static VerifyPhoneActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new VerifyPhoneActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a mismatch surfaces as a ClassCastException only where the caller casts
        // or assigns the result.
        return (T) findViewById(id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The confirm menu is inflated before the superclass call, whose return value decides
        // whether the menu is shown.
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the current layout yields null; only the three views that get
        // listeners are null-checked, the rest are assigned as found.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        messageView = ((TextView) hasViews.internalFindViewById(R.id.messageView));
        phoneView = ((TextView) hasViews.internalFindViewById(R.id.phoneView));
        codeEditText = ((EditText) hasViews.internalFindViewById(R.id.codeEditText));
        submitButton = ((Button) hasViews.internalFindViewById(R.id.submitButton));
        voiceCodeView = ((TextView) hasViews.internalFindViewById(R.id.voiceCodeView));
        voiceLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.voiceLayout));
        // The root view is used only to hold a click listener and is not kept in a field.
        View root = hasViews.internalFindViewById(R.id.layoutVerifyPhoneRoot);
        if (root != null) {
            root.setOnClickListener(new VerifyPhoneHideKeyboardListener(this));
        }
        if (submitButton != null) {
            submitButton.setOnClickListener(new VerifyPhoneSubmitClickListener(this));
        }
        if (voiceLayout != null) {
            voiceLayout.setOnClickListener(new VerifyPhoneVoiceClickListener(this));
        }
        // initViews runs last, after every field above is assigned and every listener set.
        initViews();
    }

    @Override
    public void showPhoneNumber() {
        // Returns at once; the work is queued on handler_ and happens later on the main thread.
        handler_.post(new VerifyPhoneShowPhoneRunnable(this));
    }

    @Override
    public void validateCode() {
        // Same pattern as showPhoneNumber: queued on the main thread, not on the background
        // executor, unlike verifyCode below.
        handler_.post(new VerifyPhoneValidateCodeRunnable(this));
    }

    @Override
    public void verifyCode() {
        // Returns once the task is handed over; each call creates a new task object with the same
        // empty id, zero and empty serial.
        BackgroundExecutor.execute(new VerifyPhoneVerifyCodeTask(this, "", 0, ""));
    }

    @Override
    public void requestVoiceCode() {
        BackgroundExecutor.execute(new VerifyPhoneVoiceCodeTask(this, "", 0, ""));
    }

    /**
     * requestVoiceCode and bindPhoneNumber follow verifyCode: a fresh task per call, run on
     * BackgroundExecutor rather than the calling thread.
     */
    @Override
    public void bindPhoneNumber() {
        BackgroundExecutor.execute(new VerifyPhoneBindNumberTask(this, "", 0, ""));
    }

    @Override
    public void showToast(final String message) {
        // Each UI override from here down only posts a helper carrying its arguments as they are
        // at call time, then returns.
        handler_.post(new VerifyPhoneMessageRunnable(this, message));
    }

    @Override
    public void showAlertDialog(final String title, final String message, final String okBtn) {
        handler_.post(new VerifyPhoneAlertRunnable(this, title, message, okBtn));
    }

    @Override
    public void hideAlertDialog() {
        handler_.post(new VerifyPhoneHideRunnable(this));
    }

    @Override
    public void showWaitDialog(final String title, final String message, final boolean cancelable, final boolean canceledOnTouchOutside) {
        // Argument order must stay title, message, cancelable, canceledOnTouchOutside; the two
        // booleans could be swapped without a compile error.
        handler_.post(new VerifyPhoneProgressRunnable(this, title, message, cancelable, canceledOnTouchOutside));
    }

    @Override
    public void dismissWaitDialog() {
        // A dismiss posted after a show is queued behind it, since one Handler on one looper runs
        // its posts in order.
        handler_.post(new VerifyPhoneWaitDismissRunnable(this));
    }

    @Override
    public void showConfirmDialog(final String title, final String message, final String positiveText, final String negativeText,
            final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        // Positive comes before negative, both in the two texts and in the two callbacks.
        handler_.post(new VerifyPhoneDialogRunnable(this, title, message, positiveText, negativeText, positiveCallback, negativeCallback));
    }

    // The posted helpers reach the superclass bodies through these; calling the overrides
    // would post the same work again.
    static void superShowPhoneNumber(VerifyPhoneActivity_ activity) {
        activity.callSuperShowPhoneNumber();
    }

    /**
     * Each static superX and private callSuperX pair below has this shape because a super call can
     * only be made from an instance method, not from the static helper.
     */
    private void callSuperShowPhoneNumber() {
        super.showPhoneNumber();
    }

    static void superValidateCode(VerifyPhoneActivity_ activity) {
        activity.callSuperValidateCode();
    }

    private void callSuperValidateCode() {
        super.validateCode();
    }

    static void superVerifyCode(VerifyPhoneActivity_ activity) {
        activity.callSuperVerifyCode();
    }

    private void callSuperVerifyCode() {
        // super.verifyCode runs on whatever thread calls superVerifyCode; this path does not
        // switch threads.
        super.verifyCode();
    }

    static void superRequestVoiceCode(VerifyPhoneActivity_ activity) {
        activity.callSuperRequestVoiceCode();
    }

    private void callSuperRequestVoiceCode() {
        super.requestVoiceCode();
    }

    static void superBindPhoneNumber(VerifyPhoneActivity_ activity) {
        activity.callSuperBindPhoneNumber();
    }

    private void callSuperBindPhoneNumber() {
        super.bindPhoneNumber();
    }

    static void superShowToast(VerifyPhoneActivity_ activity, String message) {
        activity.callSuperShowToast(message);
    }

    private void callSuperShowToast(String message) {
        super.showToast(message);
    }

    static void superShowAlertDialog(VerifyPhoneActivity_ activity, String title, String message, String okBtn) {
        activity.callSuperShowAlertDialog(title, message, okBtn);
    }

    private void callSuperShowAlertDialog(String title, String message, String okBtn) {
        super.showAlertDialog(title, message, okBtn);
    }

    static void superHideAlertDialog(VerifyPhoneActivity_ activity) {
        activity.callSuperHideAlertDialog();
    }

    private void callSuperHideAlertDialog() {
        super.hideAlertDialog();
    }

    static void superShowWaitDialog(VerifyPhoneActivity_ activity, String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        activity.callSuperShowWaitDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    private void callSuperShowWaitDialog(String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showWaitDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    /**
     * superShowWaitDialog and superDismissWaitDialog reach the superclass directly, so calling
     * them off the main thread skips the posting the overrides do.
     */
    static void superDismissWaitDialog(VerifyPhoneActivity_ activity) {
        activity.callSuperDismissWaitDialog();
    }

    private void callSuperDismissWaitDialog() {
        super.dismissWaitDialog();
    }

    static void superShowConfirmDialog(VerifyPhoneActivity_ activity, String title, String message, String positiveText, String negativeText,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        activity.callSuperShowConfirmDialog(title, message, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    private void callSuperShowConfirmDialog(String title, String message, String positiveText, String negativeText,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        super.showConfirmDialog(title, message, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<VerifyPhoneActivity_.IntentBuilder_>
    {

        /**
         * At most one of fragment and supportFragment is set, by the matching constructor;
         * startForResult checks supportFragment first.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, VerifyPhoneActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), VerifyPhoneActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), VerifyPhoneActivity_.class);
            supportFragment = fragment;
        }

        public VerifyPhoneActivity_.IntentBuilder_ phone(String phone) {
            // Stores the value under the key "phone" in the Intent; a second call keeps only the
            // last value.
            return super.extra("phone", phone);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // The start route is chosen by what the builder was made from: support fragment, then
            // platform fragment, then an Activity context, else a plain Context.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                // lastOptions is passed only on JELLY_BEAN and later, the level that added the
                // options overloads; older levels drop it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else if (context instanceof Activity) {
                // ActivityCompat deals with the options across API levels itself, so no version
                // check is made here.
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // A plain Context has no way to receive a result, so requestCode is not used on
                // this path.
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
            // The returned starter wraps the builder's context, whichever branch ran.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
