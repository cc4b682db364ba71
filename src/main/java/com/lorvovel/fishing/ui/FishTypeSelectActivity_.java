/*
 * Extends FishTypeSelectActivity so that its views are bound right after the layout is set and its
 * dialog, toast and list methods always run on the main thread. onCreate installs this instance's
 * notifier, lets super.onCreate run, then sets activity_fish_type_select, which fires
 * onViewChanged to fill the view fields and call initViews. Each UI override only posts a runnable
 * to handler_. That runnable comes back through a static callSuper method to a private superX
 * method that calls the base implementation. loadFishMethods instead hands a task to
 * BackgroundExecutor, so the load runs off the main thread.
 */
package com.lorvovel.fishing.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.FishCategory;
import com.lorvovel.fishing.leancloud.model.FishMethod;
import com.lorvovel.fishing.ui.widget.interestTag.FlowTagLayout;

import java.util.List;
import java.util.Map;

/**
 * Binds the views of FishTypeSelectActivity, inflates its menu and runs its UI methods on the main
 * thread and loadFishMethods in the background.
 */
public final class FishTypeSelectActivity_
    extends FishTypeSelectActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Collects the listeners registered during onCreate. Every setContentView overload notifies
     * it, so onViewChanged runs once a layout exists.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Bound to the main looper, so every post runs on the UI thread whichever thread called the
     * method. Posting also defers the call until after the current message, even when the caller
     * is already on the main thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Let the posted tasks run the superclass implementations.
    static void callSuperShowConfirmDialog(FishTypeSelectActivity_ activity, String title, String content, String positiveText, String negativeText,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        // Going through superShowConfirmDialog rather than showConfirmDialog matters: the override
        // would only post another runnable, so the dialog would never be shown.
        activity.superShowConfirmDialog(title, content, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    static void callSuperShowWaitDialog(FishTypeSelectActivity_ activity, String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        activity.superShowWaitDialog(title, content, cancelable, canceledOnTouchOutside);
    }

    static void callSuperShowAlertDialog(FishTypeSelectActivity_ activity, String title, String content, String text) {
        activity.superShowAlertDialog(title, content, text);
    }

    static void callSuperShowToast(FishTypeSelectActivity_ activity, String message) {
        activity.superShowToast(message);
    }

    static void callSuperDismissWaitDialog(FishTypeSelectActivity_ activity) {
        activity.superDismissWaitDialog();
    }

    static void callSuperHideAlertDialog(FishTypeSelectActivity_ activity) {
        activity.superHideAlertDialog();
    }

    static void callSuperShowFishMethods(FishTypeSelectActivity_ activity, Map categoryMap) {
        // The map is raw here, so its key and value types are not checked on the way to
        // super.showFishMethods.
        activity.superShowFishMethods(categoryMap);
    }

    static void callSuperLoadFishMethods(FishTypeSelectActivity_ activity) {
        activity.superLoadFishMethods();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes onViewChangedNotifier_ the current notifier and returns the one
        // before it, so the registration in init_ lands on this instance; it must come before
        // init_.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // View fields are still null during super.onCreate, because the layout is set only
        // afterwards.
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so that registrations by other objects are not collected
        // here.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers notifyViewChanged and so onViewChanged, which binds the
        // fields and calls initViews.
        setContentView(R.layout.activity_fish_type_select);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the view tree changes, so a layout set later also rebinds
        // every field and runs initViews again.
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
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Unchecked cast. The lookup returns null when the id is absent, and a wrong view type
        // fails only at the explicit cast in onViewChanged.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        textTips = ((TextView) hasViews.internalFindViewById(R.id.textTips));
        textFishType1 = ((TextView) hasViews.internalFindViewById(R.id.textFishType1));
        flowTag1 = ((FlowTagLayout) hasViews.internalFindViewById(R.id.flowTag1));
        textFishType2 = ((TextView) hasViews.internalFindViewById(R.id.textFishType2));
        flowTag2 = ((FlowTagLayout) hasViews.internalFindViewById(R.id.flowTag2));
        textFishType3 = ((TextView) hasViews.internalFindViewById(R.id.textFishType3));
        flowTag3 = ((FlowTagLayout) hasViews.internalFindViewById(R.id.flowTag3));
        textFishType4 = ((TextView) hasViews.internalFindViewById(R.id.textFishType4));
        flowTag4 = ((FlowTagLayout) hasViews.internalFindViewById(R.id.flowTag4));
        // initViews runs last, so it sees every field above already assigned.
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated before the superclass call; Android shows it only if the returned
        // value is true.
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void showConfirmDialog(String title, String content, String positiveText, String negativeText,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        // Returns at once and the dialog appears when the main looper runs the runnable. Calls
        // posted in sequence keep their order.
        handler_.post(new FishTypeSelectConfirmDialogRunnable(this, title, content, positiveText, negativeText, positiveCallback, negativeCallback));
    }

    @Override
    public void showWaitDialog(String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        handler_.post(new FishTypeSelectWaitDialogRunnable(this, title, content, cancelable, canceledOnTouchOutside));
    }

    @Override
    public void showAlertDialog(String title, String content, String text) {
        handler_.post(new FishTypeSelectAlertDialogRunnable(this, title, content, text));
    }

    @Override
    public void showToast(String message) {
        handler_.post(new FishTypeSelectToastRunnable(this, message));
    }

    @Override
    public void dismissWaitDialog() {
        handler_.post(new FishTypeSelectDismissWaitRunnable(this));
    }

    @Override
    public void hideAlertDialog() {
        handler_.post(new FishTypeSelectHideAlertRunnable(this));
    }

    @Override
    public void showFishMethods(Map<FishMethod, List<FishCategory>> categoryMap) {
        handler_.post(new FishTypeSelectShowMethodsRunnable(this, categoryMap));
    }

    @Override
    public void loadFishMethods() {
        // Submits a task with zero delay that runs superLoadFishMethods on a BackgroundExecutor
        // thread, and returns before the load finishes. UI calls made from the load dispatch to
        // the posting overrides, so they still reach the main thread.
        org.androidannotations.api.BackgroundExecutor.execute(new FishTypeSelectLoadMethodsTask(this, "", 0, ""));
    }

    /**
     * These private bodies call the base class directly, bypassing the posting overrides. The
     * runnables reach them only through the static callSuper methods.
     */
    private void superShowConfirmDialog(String title, String content, String positiveText, String negativeText,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        super.showConfirmDialog(title, content, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    private void superShowWaitDialog(String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showWaitDialog(title, content, cancelable, canceledOnTouchOutside);
    }

    private void superShowAlertDialog(String title, String content, String text) {
        super.showAlertDialog(title, content, text);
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

    private void superShowFishMethods(Map categoryMap) {
        super.showFishMethods(categoryMap);
    }

    private void superLoadFishMethods() {
        // Runs on the background thread supplied by FishTypeSelectLoadMethodsTask.
        super.loadFishMethods();
    }
}
