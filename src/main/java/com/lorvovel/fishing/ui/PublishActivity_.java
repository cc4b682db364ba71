/*
 * Wraps PublishBaseActivity so that the form's views are bound, the UI methods are deferred to the
 * main thread and the superclass bodies can still be reached directly. A notifier installed during
 * onCreate makes setContentView call onViewChanged, which binds six views, attaches two listeners
 * and calls setupViews. Dialog, toast, success, exit and category overrides post a task to a
 * main-looper Handler, and focusContentInput posts with a delay. publishMoment and
 * selectCategoryById hand tasks to BackgroundExecutor instead. The static methods, which take the
 * activity as their first argument, and the private super* wrappers skip that routing.
 */
package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.FishCategory;
import com.lorvovel.fishing.leancloud.model.Moment;

/**
 * Activity for composing a post. It binds the form views, wires two click targets and inflates its
 * own menu. Publishing and the category lookup run without the main-thread handler.
 */
public final class PublishActivity_
    extends PublishBaseActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Per-instance notifier, fired by every setContentView overload, with this activity as its
     * only registered listener.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Main-looper handler shared by every posting override; posted and delayed tasks run on the UI
     * thread in due-time order.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier for the span of init_ and super.onCreate, and returns
        // the displaced one for restoring.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the displaced notifier before the layout is set; the registration made in init_
        // stays on onViewChangedNotifier_.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, so the views are bound and setupViews has run by the
        // time onCreate returns.
        setContentView(R.layout.activity_publish);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier that is current at this moment, which onCreate has just made
        // onViewChangedNotifier_.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires after the content is set, so each call rebinds all six fields, attaches fresh
        // listeners and reruns setupViews.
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

    public static PublishActivity_.IntentBuilder intentFor(Context context) {
        return new PublishActivity_.IntentBuilder(context);
    }

    public static PublishActivity_.IntentBuilder intentFor(Fragment fragment) {
        return new PublishActivity_.IntentBuilder(fragment);
    }

    public static PublishActivity_.IntentBuilder intentFor(android.support.v4.app.Fragment supportFragment) {
        return new PublishActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 the back key does not reach onBackPressed() by itself
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
            // Acts only on the first down event of a press; the event still goes on to
            // super.onKeyDown.
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override

    public <T extends android.view.View> T internalFindViewById(int id) {

        // Unchecked cast decided by the caller; an absent id gives null.
        return (T) findViewById(id);

    }


    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each lookup is cast explicitly, so a view of another class under one of these ids throws
        // ClassCastException here, before setupViews runs.
        categoryIcon = ((ImageView) hasViews.internalFindViewById(R.id.imgChooseFishType));
        bottomLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.layoutFishType));
        contentEditText = ((EditText) hasViews.internalFindViewById(R.id.editContent));
        pictureView = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.imgPhoto));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        categoryNameView = ((TextView) hasViews.internalFindViewById(R.id.textFishType));
        // Only the fish-type row and the photo get click listeners, and only when the layout
        // contains them. The other fields may still be null when setupViews runs.
        if (bottomLayout!= null) {
            bottomLayout.setOnClickListener(new PublishSelectCategoryClickListener(this));
        }
        if (pictureView!= null) {
            pictureView.setOnClickListener(new PublishImageClickListener(this));
        }
        // setupViews runs after every field and listener has been assigned.
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated before super runs, so the superclass sees the inflated items.
        getMenuInflater().inflate(R.menu.menu_activity_publish, menu);
        // The return value is whatever the superclass returns, and Android shows the menu only
        // when that value is true.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void showConfirmDialog(final String title, final String message, final String positiveText, final String negativeText, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        // Posting makes even a main-thread caller return before the superclass body runs.
        handler.post(new PublishConfirmDialogRunnable(this, title, message, positiveText, negativeText, positiveCallback, negativeCallback));
    }

    @Override
    public void showWaitDialog(final String title, final String message, final boolean cancelable, final boolean canceledOnTouchOutside) {
        handler.post(new PublishWaitDialogRunnable(this, title, message, cancelable, canceledOnTouchOutside));
    }

    @Override
    public void showAlertDialog(final String title, final String message, final String buttonStr) {
        handler.post(new PublishAlertDialogRunnable(this, title, message, buttonStr));
    }

    @Override
    public void showToast(final String message) {
        handler.post(new PublishToastRunnable(this, message));
    }

    @Override
    public void dismissWaitDialog() {
        handler.post(new PublishDismissWaitRunnable(this));
    }

    @Override
    public void hideAlertDialog() {
        handler.post(new PublishHideAlertRunnable(this));
    }

    @Override
    public void focusContentInput() {
        // Runs no earlier than 500 ms from now, on the main thread. Several calls within that
        // window each queue their own focus.
        handler.postDelayed(new PublishFocusInputRunnable(this), 500L);
    }

    @Override
    public void showPublishSuccess(final Moment moment) {
        // The moment reference is handed to the task as given and is not copied here.
        handler.post(new PublishSuccessRunnable(this, moment));
    }

    @Override
    public void confirmExit() {
        // This is queued with no delay, so it can run before a focus queued earlier through
        // focusContentInput.
        handler.post(new PublishConfirmExitRunnable(this));
    }

    @Override
    public void showCategory(final FishCategory category) {
        // The category reference is passed on unchanged, null included, because nothing here
        // checks it.
        handler.post(new PublishShowCategoryRunnable(this, category));
    }

    @Override
    public void publishMoment() {
        // publishMoment returns at once; the task runs on the executor's thread, not through the
        // handler.
        org.androidannotations.api.BackgroundExecutor.execute(new PublishSaveMomentTask(this, "", 0, ""));
    }

    @Override
    public void selectCategoryById(final String categoryId) {
        // categoryId is handed on to the task. Like publishMoment, the lookup does not use the main-thread
        // handler.
        org.androidannotations.api.BackgroundExecutor.execute(new PublishSelectCategoryTask(this, "", 0, "", categoryId));
    }


    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<PublishActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder(Context context) {
            super(context, PublishActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // getActivity() is read here, so a fragment that is not yet attached gives a null
            // context.
            super(fragment.getActivity(), PublishActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PublishActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // The support fragment is tried first and gets no lastOptions. The framework fragment
            // gets them only from API 16 (JELLY_BEAN).
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // A non-Activity context cannot return a result, so requestCode is dropped and
                    // the intent is started plainly.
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
            // Wraps the same context, which may be null for a detached fragment.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

    // Let the posted tasks reach the superclass bodies; the overrides above would only post again.
    static void showConfirmDialog(PublishActivity_ activity, String title, String message, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        activity.superShowConfirmDialog(title, message, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    /**
     * These statics share names with the instance methods but take the activity first, so overload
     * resolution keeps them apart. showWaitDialog(activity, ...) reaches the superclass body at
     * once, while activity.showWaitDialog(...) would post again.
     */
    static void showWaitDialog(PublishActivity_ activity, String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        activity.superShowWaitDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    static void showAlertDialog(PublishActivity_ activity, String title, String message, String buttonStr) {
        activity.superShowAlertDialog(title, message, buttonStr);
    }

    static void showToast(PublishActivity_ activity, String message) {
        activity.superShowToast(message);
    }

    static void dismissWaitDialog(PublishActivity_ activity) {
        activity.superDismissWaitDialog();
    }

    static void hideAlertDialog(PublishActivity_ activity) {
        activity.superHideAlertDialog();
    }

    static void focusContentInput(PublishActivity_ activity) {
        // Unlike the instance override, this runs the superclass body immediately, with no 500 ms
        // delay.
        activity.superFocusContentInput();
    }

    static void showPublishSuccess(PublishActivity_ activity, Moment moment) {
        activity.superShowPublishSuccess(moment);
    }

    static void confirmExit(PublishActivity_ activity) {
        activity.superConfirmExit();
    }

    static void showCategory(PublishActivity_ activity, FishCategory category) {
        activity.superShowCategory(category);
    }

    static void publishMoment(PublishActivity_ activity) {
        // This runs the superclass body on the caller's thread. Calling the instance override
        // instead would submit another background task.
        activity.superPublishMoment();
    }

    static void selectCategoryById(PublishActivity_ activity, String categoryId) {
        activity.superSelectCategoryById(categoryId);
    }

    /**
     * A static method cannot call super, so these private wrappers make the super call and bypass
     * this class's posting overrides.
     */
    private void superShowConfirmDialog(String title, String message, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        super.showConfirmDialog(title, message, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    private void superShowWaitDialog(String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showWaitDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    private void superShowAlertDialog(String title, String message, String buttonStr) {
        super.showAlertDialog(title, message, buttonStr);
    }

    private void superShowToast(String message) {
        super.showToast(message);
    }

    private void superDismissWaitDialog() {
        super.dismissWaitDialog();
    }

    private void superHideAlertDialog() {
        super.hideAlertDialog();
    }

    private void superFocusContentInput() {
        super.focusContentInput();
    }

    private void superShowPublishSuccess(Moment moment) {
        super.showPublishSuccess(moment);
    }

    private void superConfirmExit() {
        super.confirmExit();
    }

    private void superShowCategory(FishCategory category) {
        super.showCategory(category);
    }

    private void superPublishMoment() {
        super.publishMoment();
    }

    private void superSelectCategoryById(String categoryId) {
        super.selectCategoryById(categoryId);
    }
}
