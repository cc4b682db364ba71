/*
 * Subclass of AddCommentActivity that binds the comment layout, inflates its menu and moves UI
 * calls onto the right thread. onCreate swaps in its own view-change notifier around
 * super.onCreate and then sets the layout, which fires onViewChanged to bind the toolbar and
 * comment input and call initViews. Dialog, toast and focus calls are posted to a main-looper
 * Handler, while publishComment goes to a background executor. The posted helper objects reach the
 * superclass bodies through the static callSuper methods. A nested builder starts the activity
 * from a context or from either kind of fragment.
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
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lorvovel.fishing.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddCommentActivity_ extends AddCommentActivity
        implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so anything posted runs on the UI thread whichever thread calls
     * the override.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored right after super.onCreate, so only listeners
        // registered during init_ and the superclass setup land on this activity's notifier.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires notifyViewChanged, and therefore onViewChanged, only after
        // the superclass onCreate has finished.
        setContentView(R.layout.activity_add_comment);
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

    public static AddCommentActivity_.AddCommentIntentBuilder intent(Context context) {
        return new AddCommentActivity_.AddCommentIntentBuilder(context);
    }

    public static AddCommentActivity_.AddCommentIntentBuilder intent(Fragment fragment) {
        return new AddCommentActivity_.AddCommentIntentBuilder(fragment);
    }

    public static AddCommentActivity_.AddCommentIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new AddCommentActivity_.AddCommentIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Before Eclair, a first back press also calls onBackPressed; the key event is
                // passed on to the superclass in every case.
                if ((android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR)
                        && (event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override

    public <T extends android.view.View> T internalFindViewById(int id) {

        // Unchecked cast; a mismatched view type fails at the caller's assignment.
        return (T) findViewById(id);

    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        // Here contentInput holds the comment EditText.
        contentInput = ((EditText) hasViews.internalFindViewById(R.id.editAddComment));
        // Runs after toolbar and contentInput are assigned, so initViews can use both.
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_comment, menu);
        // The superclass result is returned, so it decides whether the inflated menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void hideAlertDialog() {
        // Even on the UI thread this only queues the work, so the dialog is not yet hidden when
        // the call returns.
        handler_.post(new AddCommentHideAlertRunnable(this));
    }

    @Override
    public void dismissWaitDialog() {
        handler_.post(new AddCommentDismissRunnable(this));
    }

    /**
     * The helper captures the arguments and passes them unchanged to the superclass body when it
     * runs.
     */
    @Override
    public void showAlertDialog(final String title, final String message, final String btn) {
        handler_.post(new AddCommentAlertRunnable(this, title, message, btn));
    }

    @Override
    public void showToast(final String message) {
        handler_.post(new AddCommentToastTask(this, message));
    }

    @Override
    public void showWaitDialog(final String title, final String message, final boolean cancelable, final boolean cancelableOnTouchOutside) {
        handler_.post(new AddCommentWaitDialogRunnable(this, title, message, cancelable, cancelableOnTouchOutside));
    }

    /**
     * Both callbacks are handed through as given; nothing here checks them.
     */
    @Override
    public void showConfirmDialog(final String title, final String content, final String positiveText, final String negativeText, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negative) {
        handler_.post(new AddCommentConfirmDialogRunnable(this, title, content, positiveText, negativeText, callback, negative));
    }

    @Override
    public void focusInput() {
        // The base focusInput runs 500 ms later on the main thread.
        handler_.postDelayed(new AddCommentFocusInputRunnable(this), 500);
    }

    @Override
    public void publishComment(final String content) {
        // Unlike the other overrides, this runs on a background thread with no delay, so the base
        // publishComment must not touch views directly.
        BackgroundExecutor.execute(new AddCommentPublishTask(this, "", 0, "", content));
    }

    @Override
    public void finishWithSuccess() {
        // Queues the superclass finishWithSuccess on the main thread using an inline Runnable
        // rather than a named helper.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                AddCommentActivity_.super.finishWithSuccess();
            }
        });
    }

    // Entry points for the AddComment* helpers: each runs the superclass body.
    static void callSuperDismissWaitDialog(AddCommentActivity_ activity) { activity.superDismissWaitDialog(); }
    static void callSuperShowToast(AddCommentActivity_ activity, String message) { activity.superShowToast(message); }
    static void callSuperShowAlertDialog(AddCommentActivity_ activity, String title, String message, String btn) { activity.superShowAlertDialog(title, message, btn); }
    static void callSuperShowConfirmDialog(AddCommentActivity_ activity, String title, String content, String positiveText, String negativeText,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negative) {
        activity.superShowConfirmDialog(title, content, positiveText, negativeText, callback, negative);
    }
    static void callSuperShowWaitDialog(AddCommentActivity_ activity, String title, String message, boolean cancelable, boolean cancelableOnTouchOutside) {
        activity.superShowWaitDialog(title, message, cancelable, cancelableOnTouchOutside);
    }
    static void callSuperHideAlertDialog(AddCommentActivity_ activity) { activity.superHideAlertDialog(); }
    static void callSuperFocusInput(AddCommentActivity_ activity) { activity.superFocusInput(); }
    static void callSuperPublishComment(AddCommentActivity_ activity, String content) { activity.superPublishComment(content); }

    /**
     * These private bridges are needed because a super call can only be made from inside this
     * class, not from the separate helper classes.
     */
    private void superDismissWaitDialog() { super.dismissWaitDialog(); }
    private void superShowToast(String message) { super.showToast(message); }
    private void superShowAlertDialog(String title, String message, String btn) { super.showAlertDialog(title, message, btn); }
    private void superShowConfirmDialog(String title, String content, String positiveText, String negativeText,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negative) {
        super.showConfirmDialog(title, content, positiveText, negativeText, callback, negative);
    }
    private void superShowWaitDialog(String title, String message, boolean cancelable, boolean cancelableOnTouchOutside) {
        super.showWaitDialog(title, message, cancelable, cancelableOnTouchOutside);
    }
    private void superHideAlertDialog() { super.hideAlertDialog(); }
    private void superFocusInput() { super.focusInput(); }
    private void superPublishComment(String content) { super.publishComment(content); }

    public static class AddCommentIntentBuilder
            extends ActivityIntentBuilder<AddCommentActivity_.AddCommentIntentBuilder> {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public AddCommentIntentBuilder(Context context) {
            super(context, AddCommentActivity_.class);
        }

        /**
         * Takes the fragment's host activity as the context and keeps the fragment so the result
         * returns to it.
         */
        public AddCommentIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AddCommentActivity_.class);
            supportFragment = fragment;
        }

        public AddCommentIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), AddCommentActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Same order as the other builders: support fragment, then platform fragment, then an
            // Activity context for a result, and otherwise a plain startActivity with no result.
            // lastOptions is skipped before Jelly Bean and on the support fragment path.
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
