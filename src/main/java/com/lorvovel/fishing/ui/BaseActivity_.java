/*
 * Subclass of BaseDialogActivity that routes its toast and dialog methods through the main thread
 * and offers intent builders that start it. Each of those overrides posts a Runnable to a
 * main-looper Handler that calls the superclass body, so the work is queued rather than run
 * inline. onCreate swaps in its own view-change notifier around super.onCreate, but no listener is
 * registered and no layout is set here; the setContentView overloads still notify after each
 * layout change.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseActivity_ extends BaseDialogActivity
        implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();
    /**
     * Created on the main looper, so posted work always runs on the UI thread, in posting order.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap lasts only for init_ and super.onCreate; the earlier notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Left empty, so this class registers no view-change listener of its own.
     */
    private void init_(Bundle savedInstanceState) {
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifies only after the superclass has set the layout, so listeners can find the new
        // views.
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

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a wrong view type fails where the caller assigns the result.
        return (T) findViewById(id);
    }

    public static BaseActivity_.BaseIntentBuilder intent(Context context) {
        return new BaseActivity_.BaseIntentBuilder(context);
    }

    public static BaseActivity_.BaseIntentBuilder intent(Fragment fragment) {
        return new BaseActivity_.BaseIntentBuilder(fragment);
    }

    public static BaseActivity_.BaseIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new BaseActivity_.BaseIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Only before Eclair does a first back press also call onBackPressed here; the
                // superclass always gets the key.
                if ((android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR)
                        && (event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showToast(final String message) {
        // The message is captured and shown only when the main looper reaches this Runnable, and
        // several calls show in the order they were posted.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                BaseActivity_.super.showToast(message);
            }
        });
    }

    @Override
    public void showConfirmDialog(final String title, final String message, final String btn, final String btn2, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negative) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                // BaseActivity_.super reaches the superclass body from inside the anonymous class;
                // a plain call would re-enter this override and post again endlessly.
                BaseActivity_.super.showConfirmDialog(title, message, btn, btn2, callback, negative);
            }
        });
    }

    @Override
    public void hideAlertDialog() {
        // Because the hide is queued like the shows, a hide issued after a show from the same
        // thread runs after that show.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                BaseActivity_.super.hideAlertDialog();
            }
        });
    }

    @Override
    public void showWaitDialog(final String title, final String message, final boolean cancelable, final boolean cancelableOnTouchOutside) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                BaseActivity_.super.showWaitDialog(title, message, cancelable, cancelableOnTouchOutside);
            }
        });
    }

    @Override
    public void showAlertDialog(final String title, final String message, final String btn) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                BaseActivity_.super.showAlertDialog(title, message, btn);
            }
        });
    }

    @Override
    public void dismissWaitDialog() {
        // Queued behind any wait dialog show posted earlier, so the dismiss cannot overtake it.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                BaseActivity_.super.dismissWaitDialog();
            }
        });
    }

    public static class BaseIntentBuilder
            extends ActivityIntentBuilder<BaseActivity_.BaseIntentBuilder> {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public BaseIntentBuilder(Context context) {
            super(context, BaseActivity_.class);
        }

        public BaseIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), BaseActivity_.class);
            supportFragment = fragment;
        }

        public BaseIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), BaseActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Starts through the support fragment, the platform fragment or an Activity context
            // for a result, falling back to a plain startActivity with no result; lastOptions is
            // passed only on Jelly Bean or later, except through ActivityCompat, and never on the
            // support fragment path.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    context.startActivity(intent, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            // The starter always wraps the context, even when a fragment launched the activity.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
    }

}
