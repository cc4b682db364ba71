/*
 * Subclass of FeedbackActivity that binds its views and runs its thread-annotated methods through
 * the AndroidAnnotations API. onCreate makes this activity the pending view listener while the
 * base onCreate runs, then sets the layout; each setContentView variant fires onViewChanged, which
 * looks up the views, attaches click listeners and calls initViews. Methods marked for the UI
 * thread are overridden to post to a main-looper Handler, loadAvatar is submitted to
 * BackgroundExecutor, and the posted work returns through the static callSuper helpers to the
 * superclass bodies. IntentBuilder starts this activity from a context, a framework fragment or a
 * support fragment.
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
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.avos.avoscloud.AVFile;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.ui.widget.resize.AutoHeightLayout;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedbackActivity_ extends com.lorvovel.fishing.ui.FeedbackActivity implements HasViews, OnViewChangedListener {
    /**
     * Holds the listener registered during onCreate and is notified after each setContentView.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posts run on the UI thread whichever thread makes them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only during injection and the base onCreate, then the previous
        // one is restored; the layout is set afterwards, so onViewChanged runs with the event bus
        // already registered.
        OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        this.injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousValue);
        // Setting the layout fires onViewChanged and so initViews, which starts the first history
        // load.
        this.setContentView(R.layout.activity_feedback);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each variant fires onViewChanged again, so fields and listeners are rebound to the new
        // view hierarchy.
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyViewChanged(this);
    }

    public static FeedbackActivity_.IntentBuilder intent(Context context) {
        return new FeedbackActivity_.IntentBuilder(context);
    }

    public static FeedbackActivity_.IntentBuilder intent(Fragment fragment) {
        return new FeedbackActivity_.IntentBuilder(fragment);
    }

    public static FeedbackActivity_.IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new FeedbackActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only before ECLAIR does a first, non-repeated back press call onBackPressed here; the
        // key is passed on to the superclass in every case.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                this.onBackPressed();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override

    public <T extends android.view.View> T internalFindViewById(int id) {

        return (T) findViewById(id);

    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout leaves its field null; listeners are attached only to
        // views that were found, and initViews runs last so it sees every field.
        this.toolbar = (Toolbar)hasViews.internalFindViewById(R.id.toolbar);
        this.chatRecyclerView = (RecyclerView)hasViews.internalFindViewById(R.id.chatRecyclerView);
        this.emojiView = hasViews.internalFindViewById(R.id.emojiView);
        this.sendButton = (LinearLayout)hasViews.internalFindViewById(R.id.sendButton);
        this.refreshLayout = (SwipeRefreshLayout)hasViews.internalFindViewById(R.id.refreshLayout);
        this.msgEditView = (EditText)hasViews.internalFindViewById(R.id.msgEditView);
        this.emojiButton = (CheckBox)hasViews.internalFindViewById(R.id.emojiButton);
        this.chooseImageButton = (ImageView)hasViews.internalFindViewById(R.id.chooseImageButton);
        this.rootLayout = (AutoHeightLayout)hasViews.internalFindViewById(R.id.rootLayout);
        if (this.sendButton != null) {
            this.sendButton.setOnClickListener(new FeedbackSendClickListener(this));
        }

        if (this.chooseImageButton != null) {
            this.chooseImageButton.setOnClickListener(new FeedbackChooseImageClickListener(this));
        }

        if (this.emojiButton != null) {
            this.emojiButton.setOnClickListener(new FeedbackEmojiClickListener(this));
        }

        this.initViews();
    }

    @Override
    public void showConfirmDialog(String title, String message, String positive, String negative, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback confirmCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback cancelCallback) {
        // The dialog and toast calls run later on the main thread, after the caller has returned,
        // rather than inline.
        this.mainHandler.post(new FeedbackShowConfirmDialogRunnable(this, title, message, positive, negative, confirmCallback, cancelCallback));
    }

    @Override
    public void dismissWaitDialog() {
        this.mainHandler.post(new FeedbackDismissWaitDialogRunnable(this));
    }

    @Override
    public void showToast(String message) {
        this.mainHandler.post(new FeedbackShowToastRunnable(this, message));
    }

    @Override
    public void hideAlertDialog() {
        this.mainHandler.post(new FeedbackHideAlertDialogRunnable(this));
    }

    @Override
    public void showAlertDialog(String title, String message, String btnText) {
        this.mainHandler.post(new FeedbackShowAlertDialogRunnable(this, title, message, btnText));
    }

    @Override
    public void showWaitDialog(String title, String message, boolean cancellable, boolean canceledOnTouch) {
        this.mainHandler.post(new FeedbackShowWaitDialogRunnable(this, title, message, cancellable, canceledOnTouch));
    }

    @Override
    public void scrollToBottom() {
        // Because this posts, the null and empty checks in FeedbackActivity.scrollToBottom run on
        // a later pass of the main loop, after changes queued before the post, such as
        // appendMessage's notifyDataSetChanged.
        this.mainHandler.post(new FeedbackScrollToBottomRunnable(this));
    }

    @Override
    public void updateAvatar(AVFile sender, AVFile receiver) {
        this.mainHandler.post(new FeedbackUpdateAvatarRunnable(this, sender, receiver));
    }

    @Override
    public void loadAvatar() {
        // The avatar lookup runs on BackgroundExecutor's threads; its result comes back to the
        // main thread through updateAvatar's post.
        BackgroundExecutor.execute(new FeedbackLoadAvatarTask(this, "", 0, ""));
    }

    // Let the posted runnables and background tasks in this package reach the superclass bodies;
    // calling the overrides would post or submit the work again instead of running it.
    static void callSuperScrollToBottom(FeedbackActivity_ activity) {
        activity.superScrollToBottom();
    }

    static void callSuperUpdateAvatar(FeedbackActivity_ activity, AVFile sender, AVFile receiver) {
        activity.superUpdateAvatar(sender, receiver);
    }

    static void callSuperLoadAvatar(FeedbackActivity_ activity) {
        activity.superLoadAvatar();
    }

    static void callSuperHideAlertDialog(FeedbackActivity_ activity) {
        activity.superHideAlertDialog();
    }

    static void callSuperDismissWaitDialog(FeedbackActivity_ activity) {
        activity.superDismissWaitDialog();
    }

    static void callSuperShowToast(FeedbackActivity_ activity, String message) {
        activity.superShowToast(message);
    }

    static void callSuperShowConfirmDialog(FeedbackActivity_ activity, String title, String message, String positive, String negative, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback confirmCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback cancelCallback) {
        activity.superShowConfirmDialog(title, message, positive, negative, confirmCallback, cancelCallback);
    }

    static void callSuperShowAlertDialog(FeedbackActivity_ activity, String title, String message, String btnText) {
        activity.superShowAlertDialog(title, message, btnText);
    }

    static void callSuperShowWaitDialog(FeedbackActivity_ activity, String title, String message, boolean cancellable, boolean canceledOnTouch) {
        activity.superShowWaitDialog(title, message, cancellable, canceledOnTouch);
    }

    /**
     * Private bridges so the static helpers, which cannot use super themselves, reach the
     * superclass implementations.
     */
    private void superScrollToBottom() {
        super.scrollToBottom();
    }

    private void superUpdateAvatar(AVFile sender, AVFile receiver) {
        super.updateAvatar(sender, receiver);
    }

    private void superLoadAvatar() {
        super.loadAvatar();
    }

    private void superHideAlertDialog() {
        super.hideAlertDialog();
    }

    private void superDismissWaitDialog() {
        super.dismissWaitDialog();
    }

    private void superShowToast(String message) {
        super.showToast(message);
    }

    private void superShowConfirmDialog(String title, String message, String positive, String negative, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback confirmCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback cancelCallback) {
        super.showConfirmDialog(title, message, positive, negative, confirmCallback, cancelCallback);
    }

    private void superShowAlertDialog(String title, String message, String btnText) {
        super.showAlertDialog(title, message, btnText);
    }

    private void superShowWaitDialog(String title, String message, boolean cancellable, boolean canceledOnTouch) {
        super.showWaitDialog(title, message, cancellable, canceledOnTouch);
    }

    /**
     * Remembers which fragment, if any, it was built from, so startForResult can deliver the
     * result back to that fragment.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<FeedbackActivity_.IntentBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, FeedbackActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment's activity is the launch context, so the fragment has to be attached
            // when the builder is made.
            super(fragment.getActivity(), FeedbackActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), FeedbackActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Tried in order: support fragment, framework fragment, activity context; a
            // non-activity context can only start the activity, so its request code is not used.
            if(this.supportFragment != null) {
                this.supportFragment.startActivityForResult(this.intent, requestCode);
            } else if(this.fragment != null) {
                // Launch options are passed only from JELLY_BEAN on, where the overload taking a
                // Bundle exists.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
                } else {
                    this.fragment.startActivityForResult(this.intent, requestCode);
                }
            } else if(this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.context.startActivity(this.intent, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }

            return new org.androidannotations.api.builder.PostActivityStarter(context);

        }
    }
}
