/*
 * Extends RegisterStep1Activity, the phone-entry step of registration, to bind its views and run
 * its declared work on the right thread. onCreate registers this instance with its own notifier
 * while that notifier is current, puts the old one back, then sets the step-one layout. Setting
 * the layout triggers onViewChanged, which finds the toolbar and phone field, wires the next and
 * login links, and then calls init. The phone check is queued on BackgroundExecutor, while the
 * dialog, toast, step-two and focus calls are posted to the main looper. Helper objects reach the
 * RegisterStep1Activity bodies through the static super methods, and IntentBuilder_ starts this
 * screen from any of three caller kinds.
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

public final class RegisterStep1Activity_
    extends RegisterStep1Activity
    implements HasViews, OnViewChangedListener
{

    /**
     * This instance's notifier; whatever registers while it is current gets the views-ready
     * callback for this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registration in init_ goes to the current notifier, hence this swap before it
        // and the restore after super.onCreate, which leaves other screens' notifier untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Sets the layout only after the listener is in place; the overridden setContentView below
        // then fires onViewChanged.
        setContentView(R.layout.activity_register_step1);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the layout is set, so onViewChanged sees the new views; setting the
        // layout again rebinds the fields.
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

    public static RegisterStep1Activity_.IntentBuilder_ createBuilder(Context context) {
        return new RegisterStep1Activity_.IntentBuilder_(context);
    }

    public static RegisterStep1Activity_.IntentBuilder_ createBuilder(Fragment fragment) {
        return new RegisterStep1Activity_.IntentBuilder_(fragment);
    }

    public static RegisterStep1Activity_.IntentBuilder_ createBuilder(android.support.v4.app.Fragment supportFragment) {
        return new RegisterStep1Activity_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 the back key did not reach onBackPressed, so a first, non-repeated press is
        // sent there by hand; super still gets the key afterwards.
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

        // The result is cast unchecked to the caller's target type: a wrong type throws
        // ClassCastException where it is assigned, and an absent id yields null.
        return (T) findViewById(id);

    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        phoneInput = ((EditText) hasViews.internalFindViewById(R.id.editPhone));
        View view = hasViews.internalFindViewById(R.id.btnNext);
        // A click listener is attached only if the layout contains that view; toolbar and
        // phoneInput may still be null.
        if (view!= null) {
            view.setOnClickListener(new RegisterStep1NextClickListener(this));
        }
        View view2 = hasViews.internalFindViewById(R.id.textLogin);
        if (view2 != null) {
            view2.setOnClickListener(new RegisterStep1LoginClickListener(this));
        }
        // init runs only after toolbar and phoneInput have been assigned.
        init();
    }

    @Override
    public void checkPhoneRegistered(final String phone) {
        // The phone value is handed to the task when this is called, and the check itself runs
        // later on a BackgroundExecutor thread, not the UI thread.
        BackgroundExecutor.execute(new RegisterStep1CheckPhoneRegisteredTask(this, "", 0, "", phone));
    }

    /**
     * All posts go to the main looper and so run on the UI thread whichever thread asks, in the
     * order they were posted when undelayed.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void hideAlertDialog() {
        mainHandler.post(new RegisterStep1HideAlertDialogRunnable(this));
    }

    @Override
    public void dismissWaitDialog() {
        // Posting defers the dismissal even from the UI thread, so the dialog is still up when
        // this returns.
        mainHandler.post(new RegisterStep1DismissWaitDialogRunnable(this));
    }

    @Override
    public void showAlertDialog(final String title, final String message, final String okBtn) {
        mainHandler.post(new RegisterStep1ShowAlertDialogRunnable(this, title, message, okBtn));
    }

    @Override
    public void showWaitDialog(final String title, final String message, final boolean cancelable, final boolean canceledOnTouchOutside) {
        mainHandler.post(new RegisterStep1ShowWaitDialogRunnable(this, title, message, cancelable, canceledOnTouchOutside));
    }

    @Override
    public void showConfirmDialog(final String title, final String message, final String positiveBtn, final String negativeBtn,
            final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        mainHandler.post(new RegisterStep1ShowConfirmDialogRunnable(this, title, message, positiveBtn, negativeBtn, callback, negativeCallback));
    }

    @Override
    public void openStep2(final String phone) {
        // phone is captured in the runnable now, so step two opens with this value even if the
        // field changes before the post runs.
        mainHandler.post(new RegisterStep1OpenStep2Runnable(this, phone));
    }

    @Override
    public void showToast(final String message) {
        mainHandler.post(new RegisterStep1ShowToastRunnable(this, message));
    }

    @Override
    public void focusPhoneInput() {
        // Waits 500 ms, so posts made within that window run first and the focus lands on the
        // field afterwards.
        mainHandler.postDelayed(new RegisterStep1FocusPhoneInputRunnable(this), 500);
    }

    // The posted helpers reach the superclass bodies through these.
    static void superCheckPhoneRegistered(RegisterStep1Activity_ activity, String phone) {
        activity.callSuperCheckPhoneRegistered(phone);
    }

    private void callSuperCheckPhoneRegistered(String phone) {
        // super bypasses the override above; calling checkPhoneRegistered on the activity from the
        // task would queue yet another task rather than run the check.
        super.checkPhoneRegistered(phone);
    }

    static void superHideAlertDialog(RegisterStep1Activity_ activity) {
        activity.callSuperHideAlertDialog();
    }

    private void callSuperHideAlertDialog() {
        super.hideAlertDialog();
    }

    static void superShowToast(RegisterStep1Activity_ activity, String message) {
        activity.callSuperShowToast(message);
    }

    private void callSuperShowToast(String message) {
        super.showToast(message);
    }

    static void superShowAlertDialog(RegisterStep1Activity_ activity, String title, String message, String okBtn) {
        activity.callSuperShowAlertDialog(title, message, okBtn);
    }

    private void callSuperShowAlertDialog(String title, String message, String okBtn) {
        super.showAlertDialog(title, message, okBtn);
    }

    static void superShowConfirmDialog(RegisterStep1Activity_ activity, String title, String message, String positiveBtn, String negativeBtn, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        activity.callSuperShowConfirmDialog(title, message, positiveBtn, negativeBtn, callback, negativeCallback);
    }

    private void callSuperShowConfirmDialog(String title, String message, String positiveBtn, String negativeBtn, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        super.showConfirmDialog(title, message, positiveBtn, negativeBtn, callback, negativeCallback);
    }

    static void superShowWaitDialog(RegisterStep1Activity_ activity, String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        activity.callSuperShowWaitDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    private void callSuperShowWaitDialog(String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showWaitDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    static void superDismissWaitDialog(RegisterStep1Activity_ activity) {
        activity.callSuperDismissWaitDialog();
    }

    private void callSuperDismissWaitDialog() {
        super.dismissWaitDialog();
    }

    static void superOpenStep2(RegisterStep1Activity_ activity, String phone) {
        activity.callSuperOpenStep2(phone);
    }

    private void callSuperOpenStep2(String phone) {
        // Likewise reaches the superclass body directly; going through openStep2 would post again
        // instead of opening step two.
        super.openStep2(phone);
    }

    static void superFocusPhoneInput(RegisterStep1Activity_ activity) {
        activity.callSuperFocusPhoneInput();
    }

    private void callSuperFocusPhoneInput() {
        super.focusPhoneInput();
    }

    /**
     * Builds the Intent for RegisterStep1Activity_ and records the fragment it came from, if any,
     * so a result can be sent back to that caller.
     */
    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<RegisterStep1Activity_.IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, RegisterStep1Activity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as context, so the fragment has to be attached when
            // this builder is created.
            super(fragment.getActivity(), RegisterStep1Activity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), RegisterStep1Activity_.class);
            supportFragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // A support fragment wins, then a framework fragment, then the context given to the
            // builder.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Start options are passed only on API 16 and above; the branch below
                        // starts without them.
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        // ActivityCompat takes care of options per version, so this branch has no
                        // version check of its own.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // A context that is not an Activity cannot get a result back, so the
                            // activity is started without requestCode.
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Returned so the caller can chain more calls, using the same context, after starting.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
