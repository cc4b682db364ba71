/*
 * Sets up the draft list screen: once a layout is set, it binds a recycler view and a toolbar and
 * then runs setUp. onCreate installs this activity's notifier, registers through injectExtras,
 * runs super.onCreate, restores the previous notifier, and then sets the layout, whose
 * setContentView override fires onViewChanged. List updates, the refresh state and dialogs are
 * posted to a main-looper handler, while loadMore and loadDrafts give their tasks to
 * BackgroundExecutor. The builder starts this screen from a context or from either kind of
 * fragment.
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
import android.view.View;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.database.model.MyDraft;

import java.util.List;

/**
 * Overrides the UI methods of MyDraftActivity so each call posts a task to the main-thread handler.
 * That task reaches the superclass body through the matching callSuper/super pair. loadMore and
 * loadDrafts pass their task to BackgroundExecutor.execute instead.
 */
public final class MyDraftActivity_
    extends MyDraftActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Fired by each setContentView override, and because injectExtras registers this activity on
     * it, every firing reaches onViewChanged.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier activityHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
    private Handler handler;


    public MyDraftActivity_()
    {
        // Bound to the main looper in the constructor, so posts from executor threads run on the
        // UI thread in FIFO order.
        handler = new Handler(Looper.getMainLooper());
    }

    // Entry points that let the posted tasks run the superclass implementations.
    static void callSuperDismissWaitDialog(MyDraftActivity_ activity) {
        // Package-visible so the separate task classes can run the private super* bodies without
        // going back through these overrides, which would only post again.
        activity.superDismissWaitDialog();
    }

    static void callSuperShowToast(MyDraftActivity_ activity, String message) {
        activity.superShowToast(message);
    }

    static void callSuperShowAlertDialog(MyDraftActivity_ activity, String title, String message, String button) {
        activity.superShowAlertDialog(title, message, button);
    }

    static void callSuperShowConfirmDialog(MyDraftActivity_ activity, String title, String content, String positiveText, String negativeText,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        activity.superShowConfirmDialog(title, content, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    static void callSuperShowWaitDialog(MyDraftActivity_ activity, String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        activity.superShowWaitDialog(title, content, cancelable, canceledOnTouchOutside);
    }

    /**
     * Takes a raw List, so the element type is not checked on this path.
     */
    static void callSuperUpdateLoadMore(MyDraftActivity_ activity, List myDrafts) {
        activity.superUpdateLoadMore(myDrafts);
    }

    static void callSuperShowDrafts(MyDraftActivity_ activity, List myDrafts, boolean clear) {
        activity.superShowDrafts(myDrafts, clear);
    }

    static void callSuperSetLoadMoreEnabled(MyDraftActivity_ activity, boolean enabled) {
        activity.superSetLoadMoreEnabled(enabled);
    }

    static void callSuperHideAlertDialog(MyDraftActivity_ activity) {
        activity.superHideAlertDialog();
    }

    static void callSuperSetRefreshing(MyDraftActivity_ activity, boolean refreshing) {
        activity.superSetRefreshing(refreshing);
    }

    static void callSuperLoadMore(MyDraftActivity_ activity) {
        activity.superLoadMore();
    }

    static void callSuperLoadDrafts(MyDraftActivity_ activity) {
        activity.superLoadDrafts();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {		
        org.androidannotations.api.view.OnViewChangedNotifier previousActivityHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(activityHelper);
        // injectExtras only registers this activity on the notifier that is current at this
        // moment, so it must follow replaceNotifier.
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps this activity's notifier from staying current past
        // onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousActivityHelper);
        // Set after the restore and still binds, because setContentView fires activityHelper
        // itself. super.onCreate has therefore run before recyclerView and toolbar are assigned.
        setContentView(R.layout.activity_draft_my);
    }

	private void injectExtras(Bundle bundle) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }
	
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each call, the first included, rebinds both fields and runs setUp again.
        activityHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams) {
        super.setContentView(view, layoutparams);
        activityHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        activityHelper.notifyViewChanged(this);
    }

    public static MyDraftActivityBuilder createBuilder(Context context)
    {
        return new MyDraftActivityBuilder(context);
    }

    public static MyDraftActivityBuilder createBuilder(Fragment fragment)
    {
        return new MyDraftActivityBuilder(fragment);
    }

    public static MyDraftActivityBuilder createBuilder(android.support.v4.app.Fragment fragment)
    {
        return new MyDraftActivityBuilder(fragment);
    }

    // Before API 5 onBackPressed is not dispatched by the framework, so forward the back key to it.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the first down event of a held key forwards it, and
        // super.onKeyDown still runs.
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override

    public <T extends android.view.View> T internalFindViewById(int id) {

        // Unchecked cast. A view of the wrong class under an id fails at the assignment in
        // onViewChanged, and an id absent from the layout gives null.
        return (T) findViewById(id);

    }


    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        // The cast must match the view class the layout declares for this id.
        recyclerView = (UltimateRecyclerView)hasViews.internalFindViewById(R.id.recyclerView);
        toolbar = (Toolbar)hasViews.internalFindViewById(R.id.toolbar);
        // setUp runs after both fields are assigned, so it can use them. Either one is null if its
        // id is absent from the layout.
        setUp();
    }

    @Override
    public void showToast(String message)
    {
        // Returns at once, and the toast appears later on the main thread.
        this.handler.post(new MyDraftToastRunnable(this, message));
    }

    @Override
    public void dismissWaitDialog()
    {
        this.handler.post(new MyDraftDismissWaitRunnable(this));
    }

    @Override
    public void hideAlertDialog()
    {
        this.handler.post(new MyDraftHideAlertRunnable(this));
    }

    @Override
    public void showConfirmDialog(String title, String content, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback)
    {
        this.handler.post(new MyDraftConfirmDialogRunnable(this, title, content, positiveText, negativeText, positiveCallback, negativeCallback));
    }

    @Override
    public void showAlertDialog(String title, String message, String button)
    {
        this.handler.post(new MyDraftAlertDialogRunnable(this, title, message, button));
    }

    @Override
    public void showWaitDialog(String title, String content, boolean cancelable, boolean canceledOnTouchOutside)
    {
        this.handler.post(new MyDraftWaitDialogRunnable(this, title, content, cancelable, canceledOnTouchOutside));
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled)
    {
        // enabled is taken at call time and applied when the task runs on the main thread.
        this.handler.post(new MyDraftLoadMoreEnabledRunnable(this, enabled));
    }

    @Override
    public void updateLoadMore(List<MyDraft> myDrafts)
    {
        // The list reference is handed over as is, so changes made to it before the task runs are
        // seen when it runs.
        this.handler.post(new MyDraftUpdateLoadMoreRunnable(this, myDrafts));
    }

    @Override
    public void showDrafts(List<MyDraft> myDrafts, boolean clear)
    {
        // clear is captured now and reaches the superclass together with the list when the
        // task runs.
        this.handler.post(new MyDraftShowDraftsRunnable(this, myDrafts, clear));
    }

    @Override
    public void setRefreshing(boolean refreshing)
    {
        // Refresh-state changes apply in posting order, so the last value posted is the one that
        // stays on screen.
        this.handler.post(new MyDraftSetRefreshingRunnable(this, refreshing));
    }

    @Override
    public void loadMore()
    {
        // Unlike the UI methods, this and loadDrafts go through BackgroundExecutor.execute, with the empty
        // strings and zero passed as they stand.
        org.androidannotations.api.BackgroundExecutor.execute(new MyDraftLoadMoreTask(this, "", 0, ""));
    }

    @Override
    public void loadDrafts()
    {
        // Returns before the drafts are loaded. Results have to reach the screen through the
        // posting overrides such as showDrafts.
        org.androidannotations.api.BackgroundExecutor.execute(new MyDraftLoadDraftsTask(this, "", 0, ""));
    }

    /**
     * Builds an intent aimed at MyDraftActivity_. Which constructor was used decides where
     * startForResult delivers the result.
     */
    public static class MyDraftActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<MyDraftActivityBuilder>
    {

        /**
         * Set only by the matching constructor. When both fields are null, startForResult uses the
         * context route.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public MyDraftActivityBuilder(Context context)
        {
            super(context, MyDraftActivity_.class);
        }

        public MyDraftActivityBuilder(Fragment fragment)
        {
            // The context comes from the fragment's host activity, so the fragment must be
            // attached when the builder is made.
            super(fragment.getActivity(), MyDraftActivity_.class);
            this.fragment = fragment;
        }

        public MyDraftActivityBuilder(android.support.v4.app.Fragment fragment)
        {
            super(fragment.getActivity(), MyDraftActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if(supportFragment != null) {
                // The support fragment takes priority, and lastOptions is not passed here.
                supportFragment.startActivityForResult(intent, requestCode);
            }
            else {
                if(fragment != null) {
                    // The overload that also takes lastOptions exists only from API 16.
                    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else
                        fragment.startActivityForResult(intent, requestCode);
                } else
                    if( context instanceof Activity) {
                         // The result returns to the Activity context, and ActivityCompat deals
                         // with lastOptions.
                         android.support.v4.app.ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
                    } else
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // A context that is not an Activity cannot get a result, so
                            // requestCode is ignored and the activity is just started.
                            context.startActivity(intent, lastOptions);
                        } else
                            context.startActivity(intent);
            }
            // Wraps the same context for follow-up calls after the start.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
    }

    private void superDismissWaitDialog() {
        // Private, so super is reached only from inside this class, through the matching callSuper
        // static.
        super.dismissWaitDialog();
    }

    private void superShowToast(String message) {
        super.showToast(message);
    }

    private void superShowAlertDialog(String title, String message, String button) {
        super.showAlertDialog(title, message, button);
    }

    private void superShowConfirmDialog(String title, String content, String positiveText, String negativeText,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        super.showConfirmDialog(title, content, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    private void superShowWaitDialog(String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showWaitDialog(title, content, cancelable, canceledOnTouchOutside);
    }

    private void superUpdateLoadMore(List myDrafts) {
        super.updateLoadMore(myDrafts);
    }

    private void superShowDrafts(List myDrafts, boolean clear) {
        // Gets the list and clear flag exactly as they were when showDrafts posted the task.
        super.showDrafts(myDrafts, clear);
    }

    private void superSetLoadMoreEnabled(boolean enabled) {
        super.setLoadMoreEnabled(enabled);
    }

    private void superHideAlertDialog() {
        super.hideAlertDialog();
    }

    private void superSetRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
    }

    private void superLoadMore() {
        super.loadMore();
    }

    private void superLoadDrafts() {
        // Superclass loading body, run on whatever thread MyDraftLoadDraftsTask calls it from.
        super.loadDrafts();
    }
}
