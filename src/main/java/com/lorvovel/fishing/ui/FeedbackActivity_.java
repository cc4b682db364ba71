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

/**
 * Binds views, wires the click listeners, and reroutes FeedbackActivity's UiThread and Background
 * methods through a main-thread Handler and BackgroundExecutor.
 */
public final class FeedbackActivity_ extends com.lorvovel.fishing.ui.FeedbackActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    /**
     * Posting always defers. Even a call already on the main thread runs later, not inline.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in viewInjector makes the registration in injectDependencies land on this
        // instance's notifier. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        this.injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousValue);
        // Content is set after super.onCreate. Its notifyViewChanged triggers onViewChanged, which
        // binds the views and calls initViews, so FeedbackActivity.onCreate runs while the views
        // are still null.
        this.setContentView(R.layout.activity_feedback);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload rebinds the views and runs initViews again.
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
        // Only below SDK 5 does a first back press (code 4, not a repeat) call onBackPressed; the
        // event still goes to super afterwards.
        if (android.os.Build.VERSION.SDK_INT < 5) {
            if (keyCode == 4 && event.getRepeatCount() == 0) {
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
        // An id missing from the layout leaves its field null. Click listeners below are attached
        // only to non-null views.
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
            this.sendButton.setOnClickListener(new FeedbackActivity_.SendButtonOnClickListener());
        }

        if (this.chooseImageButton != null) {
            this.chooseImageButton.setOnClickListener(new FeedbackActivity_.ChooseImageButtonOnClickListener());
        }

        if (this.emojiButton != null) {
            this.emojiButton.setOnClickListener(new FeedbackActivity_.EmojiButtonOnClickListener());
        }

        // initViews runs last so every field is assigned first.
        this.initViews();
    }

    @Override
    public void showConfirmDialog(String title, String message, String positive, String negative, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback confirmCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback cancelCallback) {
        // Each dialog or toast override posts a runnable that calls the super method of the same
        // name with the same arguments.
        this.mainHandler.post(new FeedbackActivity_.DialogRunnable(title, message, positive, negative, confirmCallback, cancelCallback));
    }

    @Override
    public void dismissWaitDialog() {
        this.mainHandler.post(new FeedbackActivity_.RefreshRunnable());
    }

    @Override
    public void showToast(String message) {
        this.mainHandler.post(new FeedbackActivity_.TextRunnable(message));
    }

    @Override
    public void hideAlertDialog() {
        this.mainHandler.post(new FeedbackActivity_.LoadRunnable());
    }

    @Override
    public void showAlertDialog(String title, String message, String btnText) {
        this.mainHandler.post(new FeedbackActivity_.ToastRunnable(title, message, btnText));
    }

    @Override
    public void showWaitDialog(String title, String message, boolean cancellable, boolean canceledOnTouch) {
        this.mainHandler.post(new FeedbackActivity_.FlagRunnable(title, message, cancellable, canceledOnTouch));
    }

    @Override
    public void scrollToBottom() {
        this.mainHandler.post(new FeedbackActivity_.ReloadRunnable());
    }

    @Override
    public void updateAvatar(AVFile sender, AVFile receiver) {
        this.mainHandler.post(new FeedbackActivity_.UploadRunnable(sender, receiver));
    }

    @Override
    public void loadAvatar() {
        // Runs FeedbackActivity's loadAvatar on BackgroundExecutor instead of the caller's thread.
        BackgroundExecutor.execute(new FeedbackActivity_.FetchTask("", 0, ""));
    }

    private class ReloadRunnable implements Runnable {
        private ReloadRunnable() {
        }

        public void run() {
            // The call uses super so it reaches FeedbackActivity's body; calling this override
            // would post again instead of scrolling.
            FeedbackActivity_.super.scrollToBottom();
        }
    }

    private class UploadRunnable implements Runnable {
        private AVFile sender;
        private AVFile receiver;

        private UploadRunnable(AVFile sender, AVFile receiver) {
            this.sender = sender;
            this.receiver = receiver;
        }

        public void run() {
            FeedbackActivity_.super.updateAvatar(this.sender, this.receiver);
        }
    }

    private class FetchTask extends BackgroundExecutor.Task {
        private FetchTask(String id, int delay, String serial) {
            super(id, (long)delay, serial);
        }

        public void execute() {
            try {
                FeedbackActivity_.super.loadAvatar();
            } catch (Throwable e) {
                // Any Throwable from the background body goes to the default uncaught exception
                // handler as if thrown on this thread.
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }

        }
    }

    private class LoadRunnable implements Runnable {
        private LoadRunnable() {
        }

        public void run() {
            FeedbackActivity_.super.hideAlertDialog();
        }
    }

    private class RefreshRunnable implements Runnable {
        private RefreshRunnable() {
        }

        public void run() {
            FeedbackActivity_.super.dismissWaitDialog();
        }
    }

    private class TextRunnable implements Runnable {
        private String message;

        private TextRunnable(String message) {
            this.message = message;
        }

        public void run() {
            FeedbackActivity_.super.showToast(this.message);
        }
    }

    private class DialogRunnable implements Runnable {
        private String title;
        private String message;
        private String positive;
        private String negative;
        private com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback confirmCallback;
        private com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback cancelCallback;

        private DialogRunnable(String title, String message, String positive, String negative, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback confirmCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback cancelCallback) {
            this.title = title;
            this.message = message;
            this.positive = positive;
            this.negative = negative;
            this.confirmCallback = confirmCallback;
            this.cancelCallback = cancelCallback;
        }

        public void run() {
            FeedbackActivity_.super.showConfirmDialog(this.title, this.message, this.positive, this.negative, this.confirmCallback, this.cancelCallback);
        }
    }

    private class ToastRunnable implements Runnable {
        private String title;
        private String message;
        private String btnText;

        private ToastRunnable(String title, String message, String btnText) {
            this.title = title;
            this.message = message;
            this.btnText = btnText;
        }

        public void run() {
            FeedbackActivity_.super.showAlertDialog(this.title, this.message, this.btnText);
        }
    }

    private class FlagRunnable implements Runnable {
        private String title;
        private String message;
        private boolean cancellable;
        private boolean canceledOnTouch;

        private FlagRunnable(String title, String message, boolean cancellable, boolean canceledOnTouch) {
            this.title = title;
            this.message = message;
            this.cancellable = cancellable;
            this.canceledOnTouch = canceledOnTouch;
        }

        public void run() {
            FeedbackActivity_.super.showWaitDialog(this.title, this.message, this.cancellable, this.canceledOnTouch);
        }
    }

    private class ChooseImageButtonOnClickListener implements View.OnClickListener {
        private ChooseImageButtonOnClickListener() {
        }

        public void onClick(View view) {
            FeedbackActivity_.this.chooseImageButton(view);
        }
    }

    private class SendButtonOnClickListener implements View.OnClickListener {
        private SendButtonOnClickListener() {
        }

        public void onClick(View view) {
            FeedbackActivity_.this.sendButton(view);
        }
    }

    private class EmojiButtonOnClickListener implements View.OnClickListener {
        private EmojiButtonOnClickListener() {
        }

        public void onClick(View view) {
            FeedbackActivity_.this.emojiButton(view);
        }
    }

    public static class IntentBuilder extends ActivityIntentBuilder<FeedbackActivity_.IntentBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, FeedbackActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), FeedbackActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), FeedbackActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // A support fragment wins over a framework fragment, which wins over an Activity
            // context; only these three return a result to a caller.
            if(this.supportFragment != null) {
                this.supportFragment.startActivityForResult(this.intent, requestCode);
            } else if(this.fragment != null) {
                // The overloads taking an options bundle need API 16; below that, lastOptions is
                // dropped.
                if(Build.VERSION.SDK_INT >= 16) {
                    this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
                } else {
                    this.fragment.startActivityForResult(this.intent, requestCode);
                }
            } else if(this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
            } else if(Build.VERSION.SDK_INT >= 16) {
                this.context.startActivity(this.intent, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }

            return new org.androidannotations.api.builder.PostActivityStarter(context);

        }
    }
}
