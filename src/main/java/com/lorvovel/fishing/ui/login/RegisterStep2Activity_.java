/*
 * Extends RegisterStep2Activity with view binding, click wiring and thread switching, so the
 * parent holds none of that code. onCreate registers this activity with its own notifier while the
 * parent's onCreate runs, then sets the step-two layout. Each setContentView variant fires that
 * notifier, which calls onViewChanged to bind the fields, attach listeners and call init. The
 * overridden UI methods are posted to a main-looper Handler, while verifyCode, requestCode and
 * checkPhoneBeforeVoice are queued on the AndroidAnnotations BackgroundExecutor. A nested builder
 * creates launch intents from a Context or from either kind of Fragment.
 */
package com.lorvovel.fishing.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvovel.fishing.R;

public final class RegisterStep2Activity_ extends RegisterStep2Activity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
    /**
     * This activity's own notifier. It is made current during onCreate so that init_ registers
     * this activity on it, and setContentView fires it afterwards.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls
     * the override.
     */
    private Handler mainHandler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes injectionHelper_ current and returns the one it displaced, which
        // is kept for restoring below.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjectionHelper_ = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injectionHelper_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the displaced notifier back, so the swap only spans init_ and the parent's
        // onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjectionHelper_);
        // The layout is set only after the parent's onCreate has returned, so onViewChanged, and
        // through it init, runs after that.
        setContentView(R.layout.activity_register_step2);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change re-runs onViewChanged, rebinding the fields and listeners and
        // calling init again.
        injectionHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper_.notifyViewChanged(this);
    }

    public static Step2IntentBuilder intentBuilder(Context context) {
        return new Step2IntentBuilder(context);
    }

    public static Step2IntentBuilder intentBuilder(android.app.Fragment fragment) {
        return new Step2IntentBuilder(fragment);
    }

    public static Step2IntentBuilder intentBuilder(android.support.v4.app.Fragment fragment) {
        return new Step2IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed is called by hand only below ECLAIR, and only for a non-repeated back key.
        // The event still goes on to super in every case.
        if ((android.os.Build.VERSION.SDK_INT< Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override

    public <T extends android.view.View> T internalFindViewById(int id) {

        // The cast is unchecked: T is taken from the call site, and the casts in onViewChanged
        // name the expected widget type.
        return (T) findViewById(id);

    }


    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // An id that is missing from the layout leaves its field null, and all of this happens
        // before init runs.
        this.codeInput = ((EditText) hasViews.internalFindViewById(R.id.editVerification));
        this.toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        this.phoneNumberText = ((TextView) hasViews.internalFindViewById(R.id.textPhone));
        this.sendCodeButton = ((TextView) hasViews.internalFindViewById(R.id.textGetVerification));
        View view;
        view = hasViews.internalFindViewById(R.id.btnNext);
        // A listener is attached only when the view exists, so a layout without btnNext gets no
        // next handler rather than a crash.
        if (view!= null) {
            view.setOnClickListener(new RegisterStep2NextClickListener(this));
        }
        view = hasViews.internalFindViewById(R.id.textVoiceVerification);
        if (view!= null) {
            view.setOnClickListener(new RegisterStep2VoiceCodeClickListener(this));
        }
        // The send-code button is both a field and a click target, so its listener goes on through
        // the field bound just above.
        if (this.sendCodeButton!= null) {
            this.sendCodeButton.setOnClickListener(new RegisterStep2SendCodeClickListener(this));
        }
        // Called last, once every field and listener is in place.
        init();

    }

    @Override
    public void showConfirmDialog(final String title, final String message, final String positiveText, final String negativeText, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        // post always queues, even from the main thread, so the parent's body runs on a later turn
        // of the looper, not inline.
        mainHandler_.post(new Runnable() {
            @Override
            public void run() {
                RegisterStep2Activity_.super.showConfirmDialog(title, message, positiveText, negativeText, positiveCallback, negativeCallback);
            }
        });
    }

    @Override
    public void showAlertDialog(final String title, final String message, final String okBtn) {
        mainHandler_.post(new Runnable() {
            @Override
            public void run() {
                RegisterStep2Activity_.super.showAlertDialog(title, message, okBtn);
            }
        });
    }

    @Override
    public void showWaitDialog(final String title, final String message, final boolean cancelable, final boolean canceledOnTouchOutside) {
        mainHandler_.post(new Runnable() {
            @Override
            public void run() {
                RegisterStep2Activity_.super.showWaitDialog(title, message, cancelable, canceledOnTouchOutside);
            }
        });
    }

    @Override
    public void dismissWaitDialog() {
        mainHandler_.post(new RegisterStep2DismissWaitDialogRunnable(this));
    }

    @Override
    public void showToast(final String message) {
        mainHandler_.post(new Runnable() {
            @Override
            public void run() {
                RegisterStep2Activity_.super.showToast(message);
            }
        });
    }

    @Override
    public void hideAlertDialog() {
        mainHandler_.post(new RegisterStep2HideAlertDialogRunnable(this));
    }

    @Override
    public void requestVoiceCode(final String phone) {
        mainHandler_.post(new RegisterStep2RequestVoiceCodeRunnable(this, phone));
    }

    @Override
    public void showKeyboard() {
        // The parent's body runs 500 ms later on the main looper, and the caller returns at once.
        mainHandler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                RegisterStep2Activity_.super.showKeyboard();
            }
        }, 500);
    }

    @Override
    public void updateSendButton(final String text, final int color, final boolean clickable) {
        mainHandler_.post(new RegisterStep2UpdateSendButtonRunnable(this, text, color, clickable));
    }

    @Override
    public void goToStep3() {
        mainHandler_.post(new RegisterStep2GoToStep3Runnable(this));
    }

    @Override
    public void startCountdown() {
        mainHandler_.post(new RegisterStep2StartCountdownRunnable(this));
    }

    @Override
    public void verifyCode() {
        // Unlike the UI methods, these hand a task to the background executor rather than the main
        // handler. The "", 0, "" arguments are the same on every call.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                RegisterStep2Activity_.super.verifyCode();
            }
        });
    }

    @Override
    public void requestCode(final String phone) {
        // Takes the same executor path as verifyCode, but through a named task that carries the
        // phone value.
        org.androidannotations.api.BackgroundExecutor.execute(new RegisterStep2RequestCodeTask(this, "", 0, "", phone));
    }

    @Override
    public void checkPhoneBeforeVoice(final String phone) {
        // phone is captured as final, so the background task sees the value given at call time.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                RegisterStep2Activity_.super.checkPhoneBeforeVoice(phone);
            }
        });
    }

    // The posted helpers below reach the bodies of dismissWaitDialog, requestVoiceCode, goToStep3,
    // startCountdown, hideAlertDialog, updateSendButton and requestCode.
    void callSuperDismissWaitDialog() {
        super.dismissWaitDialog();
    }

    void callSuperRequestVoiceCode(String phone) {
        super.requestVoiceCode(phone);
    }

    void callSuperGoToStep3() {
        super.goToStep3();
    }

    void callSuperStartCountdown() {
        super.startCountdown();
    }

    void callSuperHideAlertDialog() {
        super.hideAlertDialog();
    }

    void callSuperUpdateSendButton(String text, int color, boolean clickable) {
        super.updateSendButton(text, color, clickable);
    }

    void callSuperRequestCode(String phone) {
        super.requestCode(phone);
    }

    /**
     * Builds an intent aimed at RegisterStep2Activity_. Each constructor records at most one
     * fragment, which decides how startForResult launches.
     */
    public static class Step2IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<Step2IntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private android.app.Fragment fragment;

        public Step2IntentBuilder(Context context) {
            super(context, RegisterStep2Activity_.class);
        }

        public Step2IntentBuilder(android.app.Fragment fragment) {
            // The fragment's host activity serves as the context, and the fragment is kept so the
            // launch can go through it.
            super(fragment.getActivity(), RegisterStep2Activity_.class);
            this.fragment = fragment;
        }

        public Step2IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), RegisterStep2Activity_.class);
            supportFragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // The support fragment is checked first, then the platform fragment, then the plain
            // context.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // Launch options are passed only on JELLY_BEAN and later. Older versions start
                    // the activity without lastOptions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // A context that is not an Activity cannot take a result, so it falls back to
                    // startActivity and requestCode goes unused.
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
            // The returned starter wraps the context, even when the launch went through a
            // fragment.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
