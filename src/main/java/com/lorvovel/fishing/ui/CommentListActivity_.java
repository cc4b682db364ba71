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
    implements org.a.b.g.a_2, org.a.b.g.b_2
{

    private final org.a.b.g.c_2 viewNotifier_ = new org.a.b.g.c_2();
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
            com.afollestad.materialdialogs.n.j j1, com.afollestad.materialdialogs.n.j j2) {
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
        org.a.b.g.c_2 previousNotifier = org.a.b.g.c_2.a(viewNotifier_);
        injectViewNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.b.g.c_2.a(previousNotifier);
        setContentView(R.layout.activity_comment_list);
    }

    private void injectViewNotifier(Bundle bundle) {
        org.a.b.g.c_2.a((org.a.b.g.b_2) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier_.a((org.a.b.g.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier_.a((org.a.b.g.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier_.a((org.a.b.g.a_2) this);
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
                if ((org.a.b.d_2.a() < 5)
                    && (event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void a(org.a.b.g.a_2 hasViews) {
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        recyclerView = ((UltimateRecyclerView) hasViews.findViewById(R.id.recyclerView));
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_comment, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void showConfirmDialog(final String title, final String content, final String ok, final String cancel, final com.afollestad.materialdialogs.n.j okCallback, final com.afollestad.materialdialogs.n.j cancelCallback) {
        uiHandler_.post(new CommentDialogTask(this, title, content, ok, cancel, okCallback, cancelCallback));
    }

    @Override
    public void dismissWaitDialog() {
        uiHandler_.post(new CommentListResetTask(this));
    }

    @Override
    public void showWaitDialog(final String title, final String content, final boolean indeterminate, final boolean cancelable) {
        uiHandler_.post(new CommentListToastTask(this, title, content, indeterminate, cancelable));
    }

    @Override
    public void showAlertDialog(final String title, final String content, final String button) {
        uiHandler_.post(new CommentListMessageTask(this, title, content, button));
    }

    @Override
    public void showToast(final String message) {
        uiHandler_.post(new CommentListStatusTask(this, message));
    }

    @Override
    public void hideAlertDialog() {
        uiHandler_.post(new CommentListCancelTask(this));
    }

    @Override
    public void setRefreshingState(final boolean isRefreshing) {
        uiHandler_.post(new CommentListLoadingRunnable(this, isRefreshing));
    }

    @Override
    public void showLoadMoreState(final boolean showLoading) {
        uiHandler_.post(new CommentListRefreshingRunnable(this, showLoading));
    }

    @Override
    public void updateLoadMore(final List<Comment> comments) {
        uiHandler_.post(new CommentListUpdateRunnable(this, comments));
    }

    @Override
    public void showComments(final List<Comment> commentList, final boolean isMore) {
        uiHandler_.post(new CommentsUpdateTask(this, commentList, isMore));
    }

    @Override
    public void loadComments() {
        org.a.b.a_2.a(new CommentListLoadTask(this, "", 0, ""));
    }

    @Override
    public void loadMore() {
        org.a.b.a_2.a(new CommentListLoadMoreTask(this, "", 0, ""));
    }

    public static class IntentBuilder
        extends org.a.b.a.a_2<CommentListActivity_.IntentBuilder>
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
        public void a(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        fragment.startActivityForResult(c, requestCode, a);
                    } else {
                        fragment.startActivityForResult(c, requestCode);
                    }
                } else {
                    if (b instanceof Activity) {
                        android.support.v4.app.d_2.a(((Activity) b), c, requestCode, a);
                    } else {
                        if (Build.VERSION.SDK_INT >= 16) {
                            b.startActivity(c, a);
                        } else {
                            b.startActivity(c);
                        }
                    }
                }
            }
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

    private void super$showConfirmDialog(String p0, String p1, String p2, String p3, com.afollestad.materialdialogs.n.j p4,
            com.afollestad.materialdialogs.n.j p5) {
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
