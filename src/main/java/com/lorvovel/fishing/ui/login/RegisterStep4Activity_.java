/*
 * Extends RegisterStep4Activity with layout binding, click wiring and thread switching for the
 * nickname-and-avatar step. The notifier set up in onCreate fires on setContentView. It binds the
 * toolbar, nickname field and avatar view, hooks the finish button and avatar clicks, and calls
 * init. Dialog, toast, keyboard and navigation overrides are posted to a main-looper Handler,
 * mostly through named runnables that call back into the callSuper helpers. uploadProfile runs on
 * the BackgroundExecutor through a named task. The nested builder launches this screen from a
 * Context or from either kind of Fragment.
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

import com.github.onlynight.shapedimageview.ShapedImageView;
import com.lorvovel.fishing.R;

public final class RegisterStep4Activity_ extends RegisterStep4Activity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
    /**
     * Per-activity notifier. It is current only during init_ and the parent's onCreate, and
     * setContentView fires it.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Handler on the main looper, so posted overrides run on the UI thread whichever thread calls
     * them.
     */
    private Handler mainHandler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier displaced here is restored after the parent's onCreate, so the swap stays
        // local to this activity's creation.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjectionHelper_ = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injectionHelper_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjectionHelper_);
        // Set last, so binding and init run after the parent's onCreate has finished.
        setContentView(R.layout.activity_register_step4);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change triggers onViewChanged again, rebinding the views and re-running
        // init.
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

    public static Step4IntentBuilder intentBuilder(Context context) {
        return new Step4IntentBuilder(context);
    }

    public static Step4IntentBuilder intentBuilder(android.app.Fragment fragment) {
        return new Step4IntentBuilder(fragment);
    }

    public static Step4IntentBuilder intentBuilder(android.support.v4.app.Fragment fragment) {
        return new Step4IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Manual onBackPressed applies only below ECLAIR and to a non-repeated back key, and super
        // still receives the event.
        if ((android.os.Build.VERSION.SDK_INT< Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override

    public <T extends android.view.View> T internalFindViewById(int id) {

        // Unchecked cast. The element type comes from the caller, as in the casts in
        // onViewChanged.
        return (T) findViewById(id);

    }


    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        this.toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        this.nicknameInput = ((EditText) hasViews.internalFindViewById(R.id.editNickname));
        // avatarView is both bound as a field and used as a click target just below.
        this.avatarView = ((ShapedImageView) hasViews.internalFindViewById(R.id.imgAvatar));
        View view;
        view = hasViews.internalFindViewById(R.id.btnFinish);
        // The finish listener is attached only if btnFinish is present.
        if (view!= null) {
            view.setOnClickListener(new RegisterStep4SubmitClickListener(this));
        }
        // Avatar clicks are wired only when the view was found, so a null field is left without a
        // listener.
        if (this.avatarView!= null) {
            this.avatarView.setOnClickListener(new RegisterStep4PickAvatarClickListener(this));
        }
        // Called after all fields and both listeners are set.
        init();

    }

    @Override
    public void dismissWaitDialog() {
        mainHandler_.post(new RegisterStep4DismissWaitDialogRunnable(this));
    }

    @Override
    public void hideAlertDialog() {
        mainHandler_.post(new RegisterStep4HideAlertDialogRunnable(this));
    }

    @Override
    public void showConfirmDialog(final String title, final String message, final String positiveText, final String negativeText, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        // All six arguments are handed to the named runnable, which later passes them to
        // callSuperShowConfirmDialog on the UI thread.
        mainHandler_.post(new RegisterStep4ShowConfirmDialogRunnable(this, title, message, positiveText, negativeText, positiveCallback, negativeCallback));
    }

    @Override
    public void showAlertDialog(final String title, final String message, final String okBtn) {
        // Unlike most overrides here, this one posts an anonymous runnable that calls the parent
        // directly.
        mainHandler_.post(new Runnable() {
            @Override
            public void run() {
                RegisterStep4Activity_.super.showAlertDialog(title, message, okBtn);
            }
        });
    }

    @Override
    public void showToast(final String message) {
        mainHandler_.post(new Runnable() {
            @Override
            public void run() {
                RegisterStep4Activity_.super.showToast(message);
            }
        });
    }

    @Override
    public void showWaitDialog(final String title, final String message, final boolean cancelable, final boolean canceledOnTouchOutside) {
        // The title, message and both flags travel inside the named runnable to
        // callSuperShowWaitDialog.
        mainHandler_.post(new RegisterStep4ShowWaitDialogRunnable(this, title, message, cancelable, canceledOnTouchOutside));
    }

    @Override
    public void goToMain() {
        // The posted runnable reaches the parent's goToMain through the static superGoToMain, not
        // a package-visible instance helper.
        mainHandler_.post(new RegisterStep4GoToMainRunnable(this));
    }

    @Override
    public void hideKeyboardDelayed() {
        // Runs on the main looper 500 ms after the call, and the call itself returns immediately.
        mainHandler_.postDelayed(new RegisterStep4HideKeyboardDelayedRunnable(this), 500);
    }

    @Override
    public void uploadProfile() {
        // This is handed to the background executor instead of the handler, with fixed "", 0, "" arguments and no
        // form values.
        org.androidannotations.api.BackgroundExecutor.execute(new RegisterStep4UploadProfileTask(this, "", 0, ""));
    }

    // The posted helpers reach the bodies of dismissWaitDialog, goToMain, hideAlertDialog,
    // showConfirmDialog, showWaitDialog, hideKeyboardDelayed and uploadProfile through these.
    void callSuperDismissWaitDialog() {
        super.dismissWaitDialog();
    }

    void callSuperHideAlertDialog() {
        super.hideAlertDialog();
    }

    void callSuperShowConfirmDialog(String title, String message, String positiveText, String negativeText,
                                    com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback,
                                    com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        super.showConfirmDialog(title, message, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    void callSuperShowWaitDialog(String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showWaitDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    void callSuperHideKeyboardDelayed() {
        super.hideKeyboardDelayed();
    }

    void callSuperUploadProfile() {
        super.uploadProfile();
    }

    /**
     * Static and package-visible, it calls the private callSuperGoToMain on the given activity. It
     * is the only route from outside this class to the parent's goToMain.
     */
    static void superGoToMain(RegisterStep4Activity_ activity) {
        activity.callSuperGoToMain();
    }

    private void callSuperGoToMain() {
        super.goToMain();
    }

    /**
     * Intent builder for RegisterStep4Activity_. At most one fragment is stored, depending on the
     * constructor used.
     */
    public static class Step4IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<Step4IntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private android.app.Fragment fragment;

        public Step4IntentBuilder(Context context) {
            super(context, RegisterStep4Activity_.class);
        }

        public Step4IntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), RegisterStep4Activity_.class);
            this.fragment = fragment;
        }

        public Step4IntentBuilder(android.support.v4.app.Fragment fragment) {
            // The support fragment's activity is the context, and the fragment is kept so it
            // receives the result.
            super(fragment.getActivity(), RegisterStep4Activity_.class);
            supportFragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // The branches are tried in order: support fragment, platform fragment, then the
            // context.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // lastOptions is passed only from JELLY_BEAN on, and older platforms launch
                    // without it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // A non-Activity context cannot get a result, so startActivity is used and
                    // requestCode is dropped.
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
            // The returned starter always wraps the context, whichever branch launched the intent.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
