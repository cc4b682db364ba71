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

/**
 * Registration step 4 screen. It binds the nickname and avatar from activity_register_step4 and
 * routes UI work to the main thread.
 */
public final class RegisterStep4Activity_ extends RegisterStep4Activity implements org.a.b.g.a_2, org.a.b.g.b_2
{
    private final org.a.b.g.c_2 injectionHelper_ = new org.a.b.g.c_2();
    /**
     * The main looper makes every posted runnable run on the UI thread, even when it is posted
     * from a worker thread.
     */
    private Handler mainHandler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helper is swapped only around init_ and super.onCreate, then the previous one is
        // restored.
        org.a.b.g.c_2 previousInjectionHelper_ = org.a.b.g.c_2.a(injectionHelper_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.b.g.c_2.a(previousInjectionHelper_);
        // Calling this after super.onCreate makes the overrides' helper call run once the
        // superclass is fully created.
        setContentView(R.layout.activity_register_step4);
    }

    private void init_(Bundle savedInstanceState) {
        org.a.b.g.c_2.a((org.a.b.g.b_2) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The view hierarchy is set before the helper call. Each overload keeps that order.
        super.setContentView(layoutResID);
        injectionHelper_.a((org.a.b.g.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper_.a((org.a.b.g.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper_.a((org.a.b.g.a_2) this);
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
        // Only the first, non-repeated back event calls onBackPressed. super.onKeyDown is still
        // called after it.
        if ((org.a.b.d_2.a()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void a(org.a.b.g.a_2 r) {
        // These fields stay null when the layout lacks the matching id, since nothing checks the
        // lookup.
        this.toolbar = ((Toolbar) r.findViewById(R.id.toolbar));
        this.nicknameInput = ((EditText) r.findViewById(R.id.editNickname));
        this.avatarView = ((ShapedImageView) r.findViewById(R.id.imgAvatar));
        View view;
        view = r.findViewById(R.id.btnFinish);
        if (view!= null) {
            view.setOnClickListener(new RegisterStep4SubmitClickListener(this));
        }
        // The avatar is clickable only when imgAvatar was found. Otherwise no picker listener is
        // set.
        if (this.avatarView!= null) {
            this.avatarView.setOnClickListener(new RegisterStep4PickAvatarClickListener(this));
        }
        // init() comes last so fields and listeners are ready when it runs.
        init();

    }

    @Override
    public void dismissWaitDialog() {
        mainHandler_.post(new RegisterStep4ShowProgressRunnable(this));
    }

    @Override
    public void hideAlertDialog() {
        mainHandler_.post(new RegisterStep4DismissRunnable(this));
    }

    @Override
    public void showConfirmDialog(final String arg0, final String arg1, final String arg2, final String arg3, final com.afollestad.materialdialogs.n.j arg4, final com.afollestad.materialdialogs.n.j arg5) {
        mainHandler_.post(new RegisterStep4ShowDialogRunnable(this, arg0, arg1, arg2, arg3, arg4, arg5));
    }

    @Override
    public void showAlertDialog(final String arg0, final String arg1, final String arg2) {
        mainHandler_.post(new RegisterStep4UploadRunnable(this, arg0, arg1, arg2));
    }

    @Override
    public void showToast(final String arg0) {
        mainHandler_.post(new RegisterStep4ToastRunnable(this, arg0));
    }

    @Override
    public void showWaitDialog(final String arg0, final String arg1, final boolean arg2, final boolean arg3) {
        mainHandler_.post(new RegisterStep4ShowOptionsRunnable(this, arg0, arg1, arg2, arg3));
    }

    @Override
    public void goToMain() {
        // Posted like the dialogs, so leaving the screen always happens on the UI thread after the
        // current message.
        mainHandler_.post(new RegisterStep4Task(this));
    }

    @Override
    public void hideKeyboardDelayed() {
        // The run is delayed by 500 ms. Each call queues one more run.
        mainHandler_.postDelayed(new RegisterStep4ResetRunnable(this), 500);
    }

    @Override
    public void uploadProfile() {
        // This is handed to a_2.a instead of the handler, with fixed "", 0, "" arguments and no
        // form values.
        org.a.b.a_2.a(new RegisterStep4ErrorTask(this, "", 0, ""));
    }

    public static class Step4IntentBuilder
        extends org.a.b.a.a_2<Step4IntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private android.app.Fragment fragment;

        public Step4IntentBuilder(Context context) {
            super(context, RegisterStep4Activity_.class);
        }

        /**
         * For a detached fragment getActivity() is null, so build from an attached one.
         */
        public Step4IntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), RegisterStep4Activity_.class);
            this.fragment = fragment;
        }

        public Step4IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), RegisterStep4Activity_.class);
            supportFragment = fragment;
        }

        /**
         * The launch order is support fragment, then platform fragment, then context. A result
         * reaches the fragment only in the first two cases.
         */
        @Override
        public void a(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        // This overload requires API 16, so older devices launch without the extra
                        // argument.
                        fragment.startActivityForResult(c, requestCode, a);
                    } else {
                        fragment.startActivityForResult(c, requestCode);
                    }
                } else {
                    if (b instanceof Activity) {
                        // A non-Activity context gets no result, and its Bundle overload also
                        // needs API 16.
                        android.support.v4.app.d_2.a(((Activity) b), c, requestCode, a);
                    } else {
                        if (Build.VERSION.SDK_INT >= 16) {
                            b.startActivity(c, a);
                        } else {
                            b.startActivity(c);
                        }
                    }
                }
            }
        }

    }

}
