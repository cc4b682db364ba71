/*
 * Subclass of CommentListActivity that binds its toolbar and recycler view, runs initViews, and
 * reroutes calls by thread. The dialog, toast, refresh, load-more and list-update methods are
 * overridden to post a runnable on uiHandler_. Callers on any thread therefore get the base method
 * run on the main thread, in post order. loadComments and loadMore instead run the base methods on
 * the AndroidAnnotations BackgroundExecutor, and any Throwable from them goes to the default
 * uncaught-exception handler. onCreate sets the layout after super.onCreate, which triggers
 * onViewChanged.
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
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.Comment;

import java.util.List;

public final class CommentListActivity_
    extends CommentListActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Delivers onViewChanged to this activity each time a content view is set.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Main-looper handler. Every post runs on a later loop pass, even when the caller is on the
     * main thread.
     */
    private Handler uiHandler_ = new Handler(Looper.getMainLooper());

    /**
     * The static callSuper helpers take the activity explicitly, so a runnable, which cannot use
     * super, can still reach each base method through the private superX bridges.
     */
    static void callSuperDismissWaitDialog(CommentListActivity_ activity_) {
        activity_.superDismissWaitDialog();
    }

    static void callSuperShowToast(CommentListActivity_ activity_, String message) {
        activity_.superShowToast(message);
    }

    static void callSuperShowAlertDialog(CommentListActivity_ activity_, String title, String content, String buttonText) {
        activity_.superShowAlertDialog(title, content, buttonText);
    }

    static void callSuperShowConfirmDialog(CommentListActivity_ activity_, String title, String content, String positiveText, String negativeText,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        activity_.superShowConfirmDialog(title, content, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    static void callSuperShowWaitDialog(CommentListActivity_ activity_, String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        activity_.superShowWaitDialog(title, content, cancelable, canceledOnTouchOutside);
    }

    static void callSuperUpdateLoadMore(CommentListActivity_ activity_, List comments) {
        activity_.superUpdateLoadMore(comments);
    }

    static void callSuperShowComments(CommentListActivity_ activity_, List comments, boolean clear) {
        activity_.superShowComments(comments, clear);
    }

    static void callSuperSetRefreshingState(CommentListActivity_ activity_, boolean refreshing) {
        activity_.superSetRefreshingState(refreshing);
    }

    static void callSuperHideAlertDialog(CommentListActivity_ activity_) {
        activity_.superHideAlertDialog();
    }

    static void callSuperShowLoadMoreState(CommentListActivity_ activity_, boolean loadMoreEnabled) {
        activity_.superShowLoadMoreState(loadMoreEnabled);
    }

    static void callSuperLoadComments(CommentListActivity_ activity_) {
        activity_.superLoadComments();
    }

    static void callSuperLoadMore(CommentListActivity_ activity_) {
        activity_.superLoadMore();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped in only while super.onCreate runs and then restored.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier_);
        injectViewNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate is what triggers onViewChanged and so initViews.
        setContentView(R.layout.activity_comment_list);
    }

    private void injectViewNotifier(Bundle bundle) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so a later setContentView rebinds both fields and runs
        // initViews again.
        viewNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier_.notifyViewChanged(this);
    }

    public static CommentListActivity_.IntentBuilder intent(Context context) {
        return new CommentListActivity_.IntentBuilder(context);
    }

    public static CommentListActivity_.IntentBuilder intent(Fragment fragment) {
        return new CommentListActivity_.IntentBuilder(fragment);
    }

    public static CommentListActivity_.IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new CommentListActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is dispatched by hand only below API level 5 and only for the first key-down. Newer
        // releases call onBackPressed themselves.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if ((android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR)
                    && (event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override

    public <T extends android.view.View> T internalFindViewById(int id) {

        // Unchecked cast: a view of another type than the assignment expects fails with
        // ClassCastException at the call site.
        return (T) findViewById(id);

    }


    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Both fields stay null if their ids are missing. initViews runs only after both are
        // assigned.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        recyclerView = ((UltimateRecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Inflates menu_comment before the base class adds to the menu.
        menuInflater.inflate(R.menu.menu_comment, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void showConfirmDialog(final String title, final String content, final String ok, final String cancel, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback okCallback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback cancelCallback) {
        // The arguments are captured as finals and read only when the runnable runs. Both
        // callbacks reach the base dialog unchanged.
        uiHandler_.post(new Runnable() {
            @Override
            public void run() {
                callSuperShowConfirmDialog(CommentListActivity_.this, title, content, ok, cancel, okCallback, cancelCallback);
            }
        });
    }

    @Override
    public void dismissWaitDialog() {
        // Handler posts run in FIFO order, so a show followed by a dismiss from a worker thread
        // takes effect in that order.
        uiHandler_.post(new Runnable() {
            @Override
            public void run() {
                callSuperDismissWaitDialog(CommentListActivity_.this);
            }
        });
    }

    @Override
    public void showWaitDialog(final String title, final String content, final boolean cancelable, final boolean canceledOnTouchOutside) {
        // The flags for back-button and outside-touch cancelling are forwarded as given.
        uiHandler_.post(new Runnable() {
            @Override
            public void run() {
                callSuperShowWaitDialog(CommentListActivity_.this, title, content, cancelable, canceledOnTouchOutside);
            }
        });
    }

    @Override
    public void showAlertDialog(final String title, final String content, final String button) {
        uiHandler_.post(new Runnable() {
            @Override
            public void run() {
                callSuperShowAlertDialog(CommentListActivity_.this, title, content, button);
            }
        });
    }

    @Override
    public void showToast(final String message) {
        uiHandler_.post(new Runnable() {
            @Override
            public void run() {
                callSuperShowToast(CommentListActivity_.this, message);
            }
        });
    }

    @Override
    public void hideAlertDialog() {
        uiHandler_.post(new Runnable() {
            @Override
            public void run() {
                callSuperHideAlertDialog(CommentListActivity_.this);
            }
        });
    }

    @Override
    public void setRefreshingState(final boolean isRefreshing) {
        // These three use separate runnable classes, each given this activity and the argument,
        // instead of inline ones.
        uiHandler_.post(new CommentListRefreshingRunnable(this, isRefreshing));
    }

    @Override
    public void showLoadMoreState(final boolean loadMoreEnabled) {
        uiHandler_.post(new CommentListLoadMoreStateRunnable(this, loadMoreEnabled));
    }

    @Override
    public void updateLoadMore(final List<Comment> comments) {
        uiHandler_.post(new CommentListUpdateLoadMoreRunnable(this, comments));
    }

    @Override
    public void showComments(final List<Comment> commentList, final boolean clear) {
        // The runnable passes on the same list reference it was given; no copy is made here.
        uiHandler_.post(new Runnable() {
            @Override
            public void run() {
                callSuperShowComments(CommentListActivity_.this, commentList, clear);
            }
        });
    }

    @Override
    public void loadComments() {
        // Runs the base loadComments off the main thread with no delay, and this call returns at
        // once. View updates from inside it therefore need the posting overrides above.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    callSuperLoadComments(CommentListActivity_.this);
                } catch (Throwable e) {
                    // A failure is reported to the default uncaught-exception handler as if thrown
                    // on this worker thread, instead of ending inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadMore() {
        // Same background path as loadComments, for the base loadMore.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    callSuperLoadMore(CommentListActivity_.this);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<CommentListActivity_.IntentBuilder>
    {

        /**
         * At most one of these is set by the constructor used. Both stay null for a plain Context.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, CommentListActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment must be attached, since its activity supplies the context.
            super(fragment.getActivity(), CommentListActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CommentListActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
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

    /**
     * These private bridges are the only route to the base methods once the overrides above
     * replace them.
     */
    private void superDismissWaitDialog() {
        super.dismissWaitDialog();
    }

    private void superShowToast(String message) {
        super.showToast(message);
    }

    private void superShowAlertDialog(String title, String content, String buttonText) {
        super.showAlertDialog(title, content, buttonText);
    }

    private void superShowConfirmDialog(String title, String content, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        super.showConfirmDialog(title, content, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    private void superShowWaitDialog(String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showWaitDialog(title, content, cancelable, canceledOnTouchOutside);
    }

    private void superUpdateLoadMore(List comments) {
        super.updateLoadMore(comments);
    }

    private void superShowComments(List comments, boolean clear) {
        super.showComments(comments, clear);
    }

    private void superSetRefreshingState(boolean refreshing) {
        super.setRefreshingState(refreshing);
    }

    private void superHideAlertDialog() {
        super.hideAlertDialog();
    }

    private void superShowLoadMoreState(boolean loadMoreEnabled) {
        super.showLoadMoreState(loadMoreEnabled);
    }

    private void superLoadComments() {
        super.loadComments();
    }

    private void superLoadMore() {
        super.loadMore();
    }

}
