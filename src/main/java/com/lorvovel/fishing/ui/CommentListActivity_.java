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

    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    private Handler uiHandler_ = new Handler(Looper.getMainLooper());

    static void access$3400(CommentListActivity_ activity_) {
        activity_.super$dismissWaitDialog();
    }

    static void access$3500(CommentListActivity_ activity_, String s) {
        activity_.super$showToast(s);
    }

    static void access$3600(CommentListActivity_ activity_, String s, String s1, String s2) {
        activity_.super$showAlertDialog(s, s1, s2);
    }

    static void access$3700(CommentListActivity_ activity_, String s, String s1, String s2, String s3,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback j1, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback j2) {
        activity_.super$showConfirmDialog(s, s1, s2, s3, j1, j2);
    }

    static void access$3800(CommentListActivity_ activity_, String s, String s1, boolean z, boolean z1) {
        activity_.super$showWaitDialog(s, s1, z, z1);
    }

    static void access$3900(CommentListActivity_ activity_, List list) {
        activity_.super$updateLoadMore(list);
    }

    static void access$4000(CommentListActivity_ activity_, List list, boolean z) {
        activity_.super$showComments(list, z);
    }

    static void access$4100(CommentListActivity_ activity_, boolean z) {
        activity_.super$setRefreshingState(z);
    }

    static void access$4200(CommentListActivity_ activity_) {
        activity_.super$hideAlertDialog();
    }

    static void access$4300(CommentListActivity_ activity_, boolean z) {
        activity_.super$showLoadMoreState(z);
    }

    static void access$4400(CommentListActivity_ activity_) {
        activity_.super$loadComments();
    }

    static void access$4500(CommentListActivity_ activity_) {
        activity_.super$loadMore();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier_);
        injectViewNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_comment_list);
    }

    private void injectViewNotifier(Bundle bundle) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

        return (T) findViewById(id);

    }


    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        recyclerView = ((UltimateRecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_comment, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void showConfirmDialog(final String title, final String content, final String ok, final String cancel, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback okCallback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback cancelCallback) {
        uiHandler_.post(new Runnable() {
            @Override
            public void run() {
                access$3700(CommentListActivity_.this, title, content, ok, cancel, okCallback, cancelCallback);
            }
        });
    }

    @Override
    public void dismissWaitDialog() {
        uiHandler_.post(new Runnable() {
            @Override
            public void run() {
                access$3400(CommentListActivity_.this);
            }
        });
    }

    @Override
    public void showWaitDialog(final String title, final String content, final boolean cancelable, final boolean canceledOnTouchOutside) {
        uiHandler_.post(new Runnable() {
            @Override
            public void run() {
                access$3800(CommentListActivity_.this, title, content, cancelable, canceledOnTouchOutside);
            }
        });
    }

    @Override
    public void showAlertDialog(final String title, final String content, final String button) {
        uiHandler_.post(new Runnable() {
            @Override
            public void run() {
                access$3600(CommentListActivity_.this, title, content, button);
            }
        });
    }

    @Override
    public void showToast(final String message) {
        uiHandler_.post(new Runnable() {
            @Override
            public void run() {
                access$3500(CommentListActivity_.this, message);
            }
        });
    }

    @Override
    public void hideAlertDialog() {
        uiHandler_.post(new Runnable() {
            @Override
            public void run() {
                access$4200(CommentListActivity_.this);
            }
        });
    }

    @Override
    public void setRefreshingState(final boolean isRefreshing) {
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
        uiHandler_.post(new Runnable() {
            @Override
            public void run() {
                access$4000(CommentListActivity_.this, commentList, clear);
            }
        });
    }

    @Override
    public void loadComments() {
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    access$4400(CommentListActivity_.this);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void loadMore() {
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    access$4500(CommentListActivity_.this);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<CommentListActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, CommentListActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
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

    private void super$dismissWaitDialog() {
        super.dismissWaitDialog();
    }

    private void super$showToast(String p0) {
        super.showToast(p0);
    }

    private void super$showAlertDialog(String p0, String p1, String p2) {
        super.showAlertDialog(p0, p1, p2);
    }

    private void super$showConfirmDialog(String p0, String p1, String p2, String p3, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback p4,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback p5) {
        super.showConfirmDialog(p0, p1, p2, p3, p4, p5);
    }

    private void super$showWaitDialog(String p0, String p1, boolean p2, boolean p3) {
        super.showWaitDialog(p0, p1, p2, p3);
    }

    private void super$updateLoadMore(List p0) {
        super.updateLoadMore(p0);
    }

    private void super$showComments(List p0, boolean p1) {
        super.showComments(p0, p1);
    }

    private void super$setRefreshingState(boolean p0) {
        super.setRefreshingState(p0);
    }

    private void super$hideAlertDialog() {
        super.hideAlertDialog();
    }

    private void super$showLoadMoreState(boolean p0) {
        super.showLoadMoreState(p0);
    }

    private void super$loadComments() {
        super.loadComments();
    }

    private void super$loadMore() {
        super.loadMore();
    }

}
