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

/**
 * Registration step 3 screen. It wires the password form from activity_register_step3 and posts
 * its UI calls to the main thread.
 */
public final class RegisterStep3Activity_ extends RegisterStep3Activity implements org.a.b.g.a_2, org.a.b.g.b_2
{
    private final org.a.b.g.c_2 injectionHelper_ = new org.a.b.g.c_2();
    /**
     * Because it is tied to the main looper, posted runnables always run on the UI thread.
     */
    private Handler mainHandler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous helper is restored right after super.onCreate, so the swap covers only
        // init_ and the superclass setup.
        org.a.b.g.c_2 previousInjectionHelper_ = org.a.b.g.c_2.a(injectionHelper_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.b.g.c_2.a(previousInjectionHelper_);
        // This is called after super.onCreate, so the helper call in the overrides below runs once
        // creation has finished.
        setContentView(R.layout.activity_register_step3);
    }

    private void init_(Bundle savedInstanceState) {
        org.a.b.g.c_2.a((org.a.b.g.b_2) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The content is set before the helper call so the call sees the new views. All three
        // overloads keep this order.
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
        // Only a non-repeated back press calls onBackPressed. super.onKeyDown runs afterwards
        // regardless.
        if ((org.a.b.d_2.a()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void a(org.a.b.g.a_2 r) {
        // No null check is made here. A missing id leaves toolbar or passwordInput null.
        this.toolbar = ((Toolbar) r.findViewById(R.id.toolbar));
        this.passwordInput = ((EditText) r.findViewById(R.id.editPassword));
        View view;
        view = r.findViewById(R.id.btnNext);
        // The submit listener is attached only if btnNext exists in the layout.
        if (view!= null) {
            view.setOnClickListener(new RegisterStep3SubmitClickListener(this));
        }
        // init() runs after every field and listener is set.
        init();

    }

    @Override
    public void hideAlertDialog() {
        mainHandler_.post(new RegisterStep3HideProgressRunnable(this));
    }

    @Override
    public void showAlertDialog(final String arg0, final String arg1, final String arg2) {
        mainHandler_.post(new RegisterStep3ShowDialogRunnable(this, arg0, arg1, arg2));
    }

    @Override
    public void showConfirmDialog(final String arg0, final String arg1, final String arg2, final String arg3, final com.afollestad.materialdialogs.n.j arg4, final com.afollestad.materialdialogs.n.j arg5) {
        mainHandler_.post(new RegisterStep3ShowDialogWithButtonsRunnable(this, arg0, arg1, arg2, arg3, arg4, arg5));
    }

    @Override
    public void dismissWaitDialog() {
        mainHandler_.post(new RegisterStep3ResetRunnable(this));
    }

    @Override
    public void showToast(final String arg0) {
        mainHandler_.post(new RegisterStep3ToastRunnable(this, arg0));
    }

    @Override
    public void showWaitDialog(final String arg0, final String arg1, final boolean arg2, final boolean arg3) {
        mainHandler_.post(new RegisterStep3ShowOptionsRunnable(this, arg0, arg1, arg2, arg3));
    }

    @Override
    public void hideKeyboardDelayed() {
        // This runs 500 ms later rather than immediately. Repeated calls each queue a separate
        // run.
        mainHandler_.postDelayed(new RegisterStep3ShowProgressRunnable(this), 500);
    }

    @Override
    public void register(final String arg0, final String arg1) {
        // The task goes to a_2.a, not the main handler. Both form values are passed along with
        // fixed "", 0, "" arguments.
        org.a.b.a_2.a(new RegisterStep3SignUpTask(this, "", 0, "", arg0, arg1));
    }

    public static class Step3IntentBuilder
        extends org.a.b.a.a_2<Step3IntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private android.app.Fragment fragment;

        public Step3IntentBuilder(Context context) {
            super(context, RegisterStep3Activity_.class);
        }

        /**
         * getActivity() returns null while the fragment is detached, so the builder needs an
         * attached fragment.
         */
        public Step3IntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), RegisterStep3Activity_.class);
            this.fragment = fragment;
        }

        public Step3IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), RegisterStep3Activity_.class);
            supportFragment = fragment;
        }

        /**
         * The support fragment wins over the platform fragment, which wins over the context, so
         * results go to whichever was given.
         */
        @Override
        public void a(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        // The three-argument overload exists only from API 16 on. Below that, the
                        // extra argument is dropped.
                        fragment.startActivityForResult(c, requestCode, a);
                    } else {
                        fragment.startActivityForResult(c, requestCode);
                    }
                } else {
                    if (b instanceof Activity) {
                        // The result goes to this Activity. A plain context below cannot return
                        // one, so requestCode is lost there.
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
