/*
 * Extends RegisterStep3Activity with layout binding, click wiring and thread switching for the
 * password step. onCreate makes this activity's notifier current while the parent's onCreate runs,
 * restores the old one, then sets the step-three layout. setContentView fires the notifier, which
 * binds the toolbar and password field, hooks the next button and calls init. The overridden
 * dialog, toast and keyboard methods are posted to a main-looper Handler, and register runs on the
 * BackgroundExecutor. The nested builder launches this screen from a Context or from either kind
 * of Fragment.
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

import com.lorvovel.fishing.R;

public final class RegisterStep3Activity_ extends RegisterStep3Activity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
    /**
     * Notifier owned by this activity. Each setContentView variant fires it to trigger
     * onViewChanged.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Main-looper handler, so every posted override reaches the parent's body on the UI thread.
     */
    private Handler mainHandler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved here so it can be put back once the parent's onCreate
        // returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjectionHelper_ = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injectionHelper_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjectionHelper_);
        // Setting the layout after the restore still fires injectionHelper_ directly, so binding
        // happens here, after the parent's onCreate.
        setContentView(R.layout.activity_register_step3);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Calling any setContentView again repeats the binding and calls init once more.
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

    public static Step3IntentBuilder intentBuilder(Context context) {
        return new Step3IntentBuilder(context);
    }

    public static Step3IntentBuilder intentBuilder(android.app.Fragment fragment) {
        return new Step3IntentBuilder(fragment);
    }

    public static Step3IntentBuilder intentBuilder(android.support.v4.app.Fragment fragment) {
        return new Step3IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR only, a first back press is turned into onBackPressed. The key is still
        // passed to super in every case.
        if ((android.os.Build.VERSION.SDK_INT< Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override

    public <T extends android.view.View> T internalFindViewById(int id) {

        // T comes from the caller's expected type, and the cast itself is not checked here.
        return (T) findViewById(id);

    }


    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Either field stays null if its id is absent from the layout, and both are bound before
        // init is called below.
        this.toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        this.passwordInput = ((EditText) hasViews.internalFindViewById(R.id.editPassword));
        View view;
        view = hasViews.internalFindViewById(R.id.btnNext);
        // The listener is attached only when btnNext exists in the layout.
        if (view!= null) {
            view.setOnClickListener(new RegisterStep3SubmitClickListener(this));
        }
        // Runs after the fields and the listener are in place.
        init();

    }

    @Override
    public void hideAlertDialog() {
        mainHandler_.post(new RegisterStep3HideAlertDialogRunnable(this));
    }

    @Override
    public void showAlertDialog(final String title, final String message, final String okBtn) {
        // Queued on the main looper, so the dialog is built on the UI thread even when register
        // calls this from the executor.
        mainHandler_.post(new Runnable() {
            @Override
            public void run() {
                RegisterStep3Activity_.super.showAlertDialog(title, message, okBtn);
            }
        });
    }

    @Override
    public void showConfirmDialog(final String title, final String message, final String positiveText, final String negativeText, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        mainHandler_.post(new Runnable() {
            @Override
            public void run() {
                RegisterStep3Activity_.super.showConfirmDialog(title, message, positiveText, negativeText, positiveCallback, negativeCallback);
            }
        });
    }

    @Override
    public void dismissWaitDialog() {
        // Dismissal is queued like the show, so a show posted earlier is handled before this
        // dismiss.
        mainHandler_.post(new Runnable() {
            @Override
            public void run() {
                RegisterStep3Activity_.super.dismissWaitDialog();
            }
        });
    }

    @Override
    public void showToast(final String message) {
        mainHandler_.post(new Runnable() {
            @Override
            public void run() {
                RegisterStep3Activity_.super.showToast(message);
            }
        });
    }

    @Override
    public void showWaitDialog(final String title, final String message, final boolean cancelable, final boolean canceledOnTouchOutside) {
        mainHandler_.post(new Runnable() {
            @Override
            public void run() {
                RegisterStep3Activity_.super.showWaitDialog(title, message, cancelable, canceledOnTouchOutside);
            }
        });
    }

    @Override
    public void hideKeyboardDelayed() {
        // The parent's body runs on the main looper 500 ms after the call, and the caller does not
        // wait for it.
        mainHandler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                RegisterStep3Activity_.super.hideKeyboardDelayed();
            }
        }, 500);
    }

    @Override
    public void register(final String phone, final String password) {
        // The task goes to the background executor, not the main handler. Both form values are passed along with
        // fixed "", 0, "" arguments.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                RegisterStep3Activity_.super.register(phone, password);
            }
        });
    }

    // RegisterStep3HideAlertDialogRunnable reaches hideAlertDialog's body through this.
    void callSuperHideAlertDialog() {
        super.hideAlertDialog();
    }

    /**
     * Intent builder for RegisterStep3Activity_. The constructor that is used decides whether a
     * fragment, a support fragment or neither is stored.
     */
    public static class Step3IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<Step3IntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private android.app.Fragment fragment;

        public Step3IntentBuilder(Context context) {
            super(context, RegisterStep3Activity_.class);
        }

        public Step3IntentBuilder(android.app.Fragment fragment) {
            // The fragment's activity becomes the context, and the fragment itself is kept for
            // routing the result.
            super(fragment.getActivity(), RegisterStep3Activity_.class);
            this.fragment = fragment;
        }

        public Step3IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), RegisterStep3Activity_.class);
            supportFragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // A support fragment takes precedence, then a platform fragment, then the context.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // On JELLY_BEAN and later the launch carries lastOptions. Before that, the
                    // options are not passed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // Only an Activity can start for a result, so any other context uses
                    // startActivity and ignores requestCode.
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
            // The starter is built from the context in every branch.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
