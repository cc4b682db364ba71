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

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_verify_phone);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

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
        return (T) findViewById(id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        messageView = ((TextView) hasViews.internalFindViewById(R.id.messageView));
        phoneView = ((TextView) hasViews.internalFindViewById(R.id.phoneView));
        codeEditText = ((EditText) hasViews.internalFindViewById(R.id.codeEditText));
        submitButton = ((Button) hasViews.internalFindViewById(R.id.submitButton));
        voiceCodeView = ((TextView) hasViews.internalFindViewById(R.id.voiceCodeView));
        voiceLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.voiceLayout));
        View root = hasViews.internalFindViewById(R.id.layoutVerifyPhoneRoot);
        if (root != null) {
            root.setOnClickListener(new VerifyPhoneSendListener(this));
        }
        if (submitButton != null) {
            submitButton.setOnClickListener(new VerifyPhoneConfirmListener(this));
        }
        if (voiceLayout != null) {
            voiceLayout.setOnClickListener(new VerifyPhoneSubmitListener(this));
        }
        initViews();
    }

    @Override
    public void showPhoneNumber() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                VerifyPhoneActivity_.super.showPhoneNumber();
            }

        });
    }

    @Override
    public void validateCode() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                VerifyPhoneActivity_.super.validateCode();
            }

        });
    }

    @Override
    public void verifyCode() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                VerifyPhoneActivity_.super.verifyCode();
            }

        });
    }

    @Override
    public void requestVoiceCode() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                VerifyPhoneActivity_.super.requestVoiceCode();
            }

        });
    }

    @Override
    public void bindPhoneNumber() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                VerifyPhoneActivity_.super.bindPhoneNumber();
            }

        });
    }

    @Override
    public void showToast(final String message) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                VerifyPhoneActivity_.super.showToast(message);
            }

        });
    }

    @Override
    public void showAlertDialog(final String title, final String message, final String okBtn) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                VerifyPhoneActivity_.super.showAlertDialog(title, message, okBtn);
            }

        });
    }

    @Override
    public void hideAlertDialog() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                VerifyPhoneActivity_.super.hideAlertDialog();
            }

        });
    }

    @Override
    public void showWaitDialog(final String title, final String message, final boolean cancelable, final boolean canceledOnTouchOutside) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                VerifyPhoneActivity_.super.showWaitDialog(title, message, cancelable, canceledOnTouchOutside);
            }

        });
    }

    @Override
    public void dismissWaitDialog() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                VerifyPhoneActivity_.super.dismissWaitDialog();
            }

        });
    }

    @Override
    public void showConfirmDialog(final String title, final String message, final String positiveText, final String negativeText,
            final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                VerifyPhoneActivity_.super.showConfirmDialog(title, message, positiveText, negativeText, positiveCallback, negativeCallback);
            }

        });
    }

    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<VerifyPhoneActivity_.IntentBuilder_>
    {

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
            return super.extra("phone", phone);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
