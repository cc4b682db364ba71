/*
 * Wraps MyFishingActivity so that its views are bound once a layout is set, its UI calls run on
 * the main thread and its two loading calls run in the background. During onCreate a per-instance
 * OnViewChangedNotifier is installed and this activity registers with it. Each setContentView
 * overload then fires that notifier, and onViewChanged looks up the toolbar and recycler view
 * before calling setUp. The dialog, toast, list and refresh overrides only post work to a
 * main-looper Handler. IntentBuilder starts the activity from a context or from either kind of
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
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.Moment;

import java.util.List;

public final class MyFishingActivity_
    extends MyFishingActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * One notifier per activity instance. It holds the listener registered in init_, which is this
     * activity, and every setContentView overload fires it.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Bound to the main looper whatever thread builds the activity, so work posted from any thread
     * runs on the UI thread in posting order. For example, showWaitDialog followed by
     * dismissWaitDialog from one worker thread runs in that order.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs onViewChangedNotifier_ as the current notifier and returns the
        // one it displaced, so the registration made in init_ lands on this instance's notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // No layout has been set yet, so this class has not bound toolbar or recyclerView and
        // setUp has not run while super.onCreate executes.
        super.onCreate(savedInstanceState);
        // Restoring the displaced notifier keeps registrations made after onCreate off this
        // activity's notifier.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call goes through the override below, which fires the notifier, so onViewChanged
        // and setUp both run before onCreate returns.
        setContentView(R.layout.activity_my_fishing);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notifier fires after the content is in place, so the lookups find the new views.
        // Each call rebinds the fields and runs setUp again, so setting content twice runs setUp
        // twice.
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

    public static MyFishingActivity_.IntentBuilder intentFor(Context context) {
        return new MyFishingActivity_.IntentBuilder(context);
    }

    public static MyFishingActivity_.IntentBuilder intentFor(Fragment fragment) {
        return new MyFishingActivity_.IntentBuilder(fragment);
    }

    public static MyFishingActivity_.IntentBuilder intentFor(android.support.v4.app.Fragment supportFragment) {
        return new MyFishingActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 the back key does not reach onBackPressed() by itself
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
            // Only the first down event of a press counts, so holding back calls onBackPressed
            // once. The event still goes on to super.onKeyDown.
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override

    public <T extends android.view.View> T internalFindViewById(int id) {

        // Unchecked cast: the caller chooses T, so a wrong type fails with ClassCastException
        // where the result is used. An id absent from the layout yields null.
        return (T) findViewById(id);

    }


    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Neither lookup is null-checked, so a layout lacking either id leaves that field null
        // when setUp runs.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        recyclerView = ((UltimateRecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        setUp();
    }

    @Override
    public void hideAlertDialog() {
        // Posted rather than run, so even on the main thread the superclass body waits until the
        // current message finishes, and this method returns first.
        handler.post(new MyFishingHideAlertRunnable(this));
    }

    @Override
    public void showConfirmDialog(final String title, final String message, final String positiveText, final String negativeText, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        handler.post(new MyFishingConfirmDialogRunnable(this, title, message, positiveText, negativeText, positiveCallback, negativeCallback));
    }

    @Override
    public void showWaitDialog(final String title, final String message, final boolean cancelable, final boolean canceledOnTouchOutside) {
        handler.post(new MyFishingWaitDialogRunnable(this, title, message, cancelable, canceledOnTouchOutside));
    }

    @Override
    public void dismissWaitDialog() {
        handler.post(new MyFishingDismissWaitDialogRunnable(this));
    }

    @Override
    public void showAlertDialog(final String title, final String message, final String buttonStr) {
        handler.post(new MyFishingAlertRunnable(this, title, message, buttonStr));
    }

    @Override
    public void showToast(final String message) {
        handler.post(new MyFishingToastRunnable(this, message));
    }

    @Override
    public void showMoments(final List<Moment> moments, final boolean clear) {
        // The list reference is handed to the runnable as given and is not copied here.
        handler.post(new MyFishingShowMomentsRunnable(this, moments, clear));
    }

    @Override
    public void setLoadMoreEnabled(final boolean enable) {
        handler.post(new MyFishingLoadMoreEnabledRunnable(this, enable));
    }

    @Override
    public void updateLoadMore(final List<Moment> momentList) {
        handler.post(new MyFishingUpdateLoadMoreRunnable(this, momentList));
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        handler.post(new MyFishingRefreshingRunnable(this, refreshing));
    }

    @Override
    public void loadMore() {
        // The task goes to BackgroundExecutor, so loadMore returns without waiting for it.
        org.androidannotations.api.BackgroundExecutor.execute(new MyFishingLoadMoreTask(this, "", 0, ""));
    }

    @Override
    public void loadMoments() {
        org.androidannotations.api.BackgroundExecutor.execute(new MyFishingLoadMomentsTask(this, "", 0, ""));
    }

    // Entry points for the MyFishing*Task and FishingPage*Task helpers: each runs the superclass body.
    static void dismissFishingWait(MyFishingActivity_ activity) { activity.superDismissWaitDialog(); }
    /**
     * The List parameters here are raw, so element types are not checked at compile time; the
     * private wrappers take List<Moment>.
     */
    static void showFishingAlert(MyFishingActivity_ activity, String title, String message, String button) { activity.superShowAlertDialog(title, message, button); }
    static void showFishingMessage(MyFishingActivity_ activity, String message) { activity.superShowToast(message); }
    static void showFishingMoments(MyFishingActivity_ activity, List moments, boolean clear) { activity.superShowMoments(moments, clear); }
    static void setFishingLoadMore(MyFishingActivity_ activity, boolean enable) { activity.superSetLoadMoreEnabled(enable); }
    static void updateFishingLoadMore(MyFishingActivity_ activity, List moments) { activity.superUpdateLoadMore(moments); }
    static void hideFishingAlert(MyFishingActivity_ activity) { activity.superHideAlertDialog(); }
    static void showFishingConfirm(MyFishingActivity_ activity, String title, String content, String positiveText, String negativeText,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positive, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negative) {
        activity.superShowConfirmDialog(title, content, positiveText, negativeText, positive, negative);
    }
    static void showFishingWait(MyFishingActivity_ activity, String title, String content, boolean cancelable, boolean touchOutside) { activity.superShowWaitDialog(title, content, cancelable, touchOutside); }
    static void setFishingRefreshing(MyFishingActivity_ activity, boolean visible) { activity.superSetRefreshing(visible); }
    static void loadFishingMoments(MyFishingActivity_ activity) { activity.superLoadMoments(); }
    static void loadFishingMore(MyFishingActivity_ activity) { activity.superLoadMore(); }

    /**
     * A static method cannot call super directly, so these private wrappers do it. Each one skips
     * this class's posting override, so the superclass body runs on the caller's thread.
     */
    private void superDismissWaitDialog() { super.dismissWaitDialog(); }
    private void superShowAlertDialog(String title, String message, String button) { super.showAlertDialog(title, message, button); }
    private void superShowToast(String message) { super.showToast(message); }
    private void superShowMoments(List<Moment> moments, boolean clear) { super.showMoments(moments, clear); }
    private void superSetLoadMoreEnabled(boolean enable) { super.setLoadMoreEnabled(enable); }
    private void superUpdateLoadMore(List<Moment> moments) { super.updateLoadMore(moments); }
    private void superHideAlertDialog() { super.hideAlertDialog(); }
    private void superShowConfirmDialog(String title, String content, String positiveText, String negativeText,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positive, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negative) {
        super.showConfirmDialog(title, content, positiveText, negativeText, positive, negative);
    }
    private void superShowWaitDialog(String title, String content, boolean cancelable, boolean touchOutside) { super.showWaitDialog(title, content, cancelable, touchOutside); }
    private void superSetRefreshing(boolean visible) { super.setRefreshing(visible); }
    private void superLoadMoments() { super.loadMoments(); }
    private void superLoadMore() { super.loadMore(); }


    /**
     * At most one fragment field is set, depending on the constructor used, and startForResult
     * chooses its launch path from that.
     */
    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<MyFishingActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder(Context context) {
            super(context, MyFishingActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // getActivity() is read here, so a fragment that is not yet attached gives the builder
            // a null context.
            super(fragment.getActivity(), MyFishingActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyFishingActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Order: support fragment first, then framework fragment, then the context. The
            // support path passes no lastOptions, and the framework path passes them only from API
            // 16 (JELLY_BEAN).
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
                    // Only an Activity context can receive a result. For any other context,
                    // requestCode is dropped. For example, startForResult(1) on a builder made
                    // from an application context ends in context.startActivity, and no result
                    // comes back.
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
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }
}
