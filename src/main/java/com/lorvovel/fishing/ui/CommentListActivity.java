/*
 * Shows a moment's comments in pages. initViews reads the moment, wires up the recycler view and
 * starts loadComments. loadComments and loadMore fetch from CommentRepo on a background thread and
 * pass each page to showComments, which AndroidAnnotations runs on the UI thread. The page index,
 * the counted total and the adapter's list are shared state, and updateLoadMore compares them to
 * switch paging on or off. Every path to AddCommentActivity_ first checks for a signed-in user.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.avos.avoscloud.AVUser;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lorvovel.common.util.Logger;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.adapter.CommentAdapter;
import com.lorvovel.fishing.leancloud.model.Comment;
import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.leancloud.query.CommentRepo;
import com.lorvovel.fishing.ui.login.RegisterStep1Activity_;
import com.lorvovel.fishing.utils.PendingNavigation;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.List;

/**
 * The comments of the moment from the "moment" extra, oldest first, PAGE_SIZE at a time, with
 * pull-to-refresh and load-more. Adding a comment or replying to one opens AddCommentActivity_;
 * the list reloads when it returns RESULT_OK.
 */
@EActivity(R.layout.activity_comment_list)
@OptionsMenu(R.menu.menu_comment)
public class CommentListActivity extends BaseDialogActivity implements CommentAdapter.CommentClickListener {

    /**
     * Number of comments requested per findComments call. A page shorter than this tells
     * updateLoadMore that the end has been reached.
     */
    private static final int PAGE_SIZE = 20;
    private static final int REQUEST_ADD_COMMENT = 1;

    @ViewById
    Toolbar toolbar;
    @ViewById
    UltimateRecyclerView recyclerView;

    /**
     * Parcelable read from the "moment" extra. It stays null if the extra is missing or reading it
     * throws, and then initViews finishes the activity.
     */
    private Moment moment;
    private CommentRepo commentRepo;
    private CommentAdapter adapter;

    /**
     * Page index passed to findComments. Every full reload resets it to 0, and each load-more
     * fetch raises it by one.
     */
    private int page = 0;
    private int commentCount = 0;
    /**
     * The first load-more callback sets this to false and nothing sets it back, so a
     * pull-to-refresh does not restore it.
     */
    private boolean firstLoad = true;

    @AfterViews
    public void initViews() {
        try {
            moment = getIntent().getParcelableExtra("moment");
        } catch (Exception ex) {
            Logger.logException(ex);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.comment);

        // Finishing here skips creating commentRepo and the adapter, so no load is ever started
        // without a moment.
        if (moment == null) {
            finish();
        } else {
            commentRepo = new CommentRepo();
            adapter = new CommentAdapter(this);
            adapter.setListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            // Pull-to-refresh reloads from page 0 through the same path as the first load.
            recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadComments();
                }
            });
            recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
                @Override
                public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                    CommentListActivity.this.loadMore();
                }
            });
            loadComments();
        }
    }

    @Background
    public void loadComments() {
        setRefreshingState(true);
        // Reset before counting, so the next load-more asks for page 1.
        page = 0;
        // The count is read first: updateLoadMore compares the shown comments against it, and the
        // moment handed to AddCommentActivity_ carries it.
        commentCount = commentRepo.countComments(moment);
        moment.setCommentCount(commentCount);
        // clear is true, so the adapter drops all earlier pages before page 0 is added.
        showComments(commentRepo.findComments(moment, page, PAGE_SIZE), true);
        setRefreshingState(false);
    }

    @Background
    public void loadMore() {
        // The first load-more callback is skipped; the first page is loaded by loadComments().
        if (firstLoad) {
            firstLoad = false;
        } else {
            // Incremented before the fetch: after a reload, the second callback asks for page 1
            // and the third for page 2.
            page++;
            showComments(commentRepo.findComments(moment, page, PAGE_SIZE), false);
        }
    }

    @UiThread
    public void showComments(List<Comment> comments, boolean clear) {
        if (clear) {
            adapter.clearComments();
        }
        adapter.addComments(comments);
        adapter.notifyDataChanged();
        // Runs after the adapter holds the new page, so the size check includes that page.
        updateLoadMore(comments);
    }

    /**
     * Load-more stays on only after a full page while fewer comments are shown than counted.
     */
    @UiThread
    public void updateLoadMore(List<Comment> comments) {
        // With commentCount 45, pages of 20, 20 and 5 arrive: 20<45 and 40<45 keep paging on, then
        // the short page of 5 turns it off. With 40, the second page already gives 40<40, which is
        // false.
        showLoadMoreState(comments != null && comments.size() == PAGE_SIZE
                && adapter.getComments().size() < commentCount);
    }

    @UiThread
    public void setRefreshingState(boolean refreshing) {
        recyclerView.setRefreshing(refreshing);
    }

    @UiThread
    public void showLoadMoreState(boolean enabled) {
        if (enabled) {
            recyclerView.reenableLoadmore();
        } else {
            recyclerView.disableLoadmore();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuAddComment) {
            openAddComment(null);
        }
        // The item is passed to super in every case, and super's result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * A tapped comment is answered with a reply to it.
     */
    @Override
    public void onCommentClick(Comment comment) {
        openAddComment(comment);
    }

    /**
     * Without a signed-in user this screen is queued and registration opens instead.
     */
    private void openAddComment(Comment comment) {
        if (AVUser.getCurrentUser() == null) {
            showToast(getString(R.string.you_need_login));
            // The moment goes along as the payload, keyed by CommentListActivity_.class.
            PendingNavigation.getInstance().put(CommentListActivity_.class, moment);
            startActivity(new Intent(this, RegisterStep1Activity_.class));
        } else {
            Intent intent = new Intent(this, AddCommentActivity_.class);
            intent.putExtra("moment", moment);
            if (comment != null) {
                // Only replies carry the "comment" extra. A new comment sends just the moment.
                intent.putExtra("comment", comment);
            }
            startActivityForResult(intent, REQUEST_ADD_COMMENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the list as it is.
        if (requestCode == REQUEST_ADD_COMMENT && resultCode == RESULT_OK) {
            loadComments();
        }
    }
}
