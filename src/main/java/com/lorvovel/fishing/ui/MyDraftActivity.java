/*
 * Lists the current user's stored drafts ten at a time with pull-to-refresh and load-more, and
 * deletes one after a confirmation dialog. loadDrafts and loadMore run their queries off the main
 * thread, then hand the results to UI-thread methods that fill the adapter. loadDrafts resets page
 * and records draftCount, loadMore advances page, and updateLoadMore compares the adapter's size
 * with draftCount.
 */
package com.lorvovel.fishing.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;

import com.avos.avoscloud.AVUser;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.adapter.MyDraftAdapter;
import com.lorvovel.fishing.database.DraftDao;
import com.lorvovel.fishing.database.model.MyDraft;

import java.util.List;

@org.androidannotations.annotations.EActivity(R.layout.activity_draft_my)
public class MyDraftActivity extends BaseDialogActivity implements MyDraftAdapter.MyDraftListener {

    @org.androidannotations.annotations.ViewById Toolbar toolbar;
    @org.androidannotations.annotations.ViewById UltimateRecyclerView recyclerView;

    private DraftDao draftDao;
    private MyDraftAdapter adapter;

    private int draftCount = 0;
    private int page = 0;
    private int pageSize = 10;
    /**
     * The first loadMore call does nothing but clear this flag; only loadMore reads or changes it.
     */
    private boolean firstLoad = true;

    @org.androidannotations.annotations.AfterViews
    public void setUp() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.draft);

        draftDao = new DraftDao();
        adapter = new MyDraftAdapter(this);
        adapter.setListener(this);
        adapter.setCustomLoadMoreView(LayoutInflater.from(this).inflate(R.layout.part_recycler_loading, null));
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(R.layout.empty_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setDefaultOnRefreshListener(new DraftRefreshListener(this));
        recyclerView.reenableLoadmore();
        recyclerView.setOnLoadMoreListener(new DraftLoadMoreListener(this));
        loadDrafts();
    }

    @org.androidannotations.annotations.Background
    public void loadDrafts() {
        setRefreshing(true);
        page = 0;
        draftCount = draftDao.countDrafts(AVUser.getCurrentUser().getObjectId());
        showDrafts(draftDao.queryDraftsPage(AVUser.getCurrentUser().getObjectId(), page, pageSize), true);
        setRefreshing(false);
    }

    @org.androidannotations.annotations.Background
    public void loadMore() {
        // The first load-more callback is skipped; the first page is loaded by loadDrafts().
        if (firstLoad) {
            firstLoad = false;
        } else {
            // page is advanced before the query, so the first real load-more asks for page 1 right
            // after loadDrafts has shown page 0.
            page++;
            showDrafts(draftDao.queryDraftsPage(AVUser.getCurrentUser().getObjectId(), page, pageSize), false);
        }
    }

    @org.androidannotations.annotations.UiThread
    public void showDrafts(List<MyDraft> drafts, boolean clear) {
        // Only loadDrafts passes clear as true, so a refresh replaces the list while load-more
        // appends to it.
        if (clear) {
            adapter.clear();
        }
        adapter.addDrafts(drafts);
        adapter.notifyDataChanged();
        updateLoadMore(drafts);
    }

    /**
     * Load-more stays on only if the last page was full and the adapter holds fewer drafts than
     * draftCount. With 25 drafts: page 0 gives 10 of 25, so it stays on; page 1 gives 20 of 25,
     * still on; page 2 gives 5, a short page, so it turns off. With exactly 20 drafts, page 1
     * reaches the count and turns it off.
     */
    @org.androidannotations.annotations.UiThread
    public void updateLoadMore(List<MyDraft> drafts) {
        if (drafts == null) {
            setLoadMoreEnabled(false);
        } else {
            if (drafts.size() == pageSize) {
                if (adapter.getDrafts().size() == draftCount) {
                    setLoadMoreEnabled(false);
                } else {
                    setLoadMoreEnabled(true);
                }
            } else {
                setLoadMoreEnabled(false);
            }
        }
    }

    @org.androidannotations.annotations.UiThread
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            recyclerView.setRefreshing(true);
        } else {
            recyclerView.setRefreshing(false);
        }
    }

    @org.androidannotations.annotations.UiThread
    public void setLoadMoreEnabled(boolean enabled) {
        if (enabled) {
            recyclerView.reenableLoadmore();
        } else {
            recyclerView.disableLoadmore();
        }
    }

    @Override
    public void onPublish(MyDraft draft) {

    }

    @Override
    public void onDelete(MyDraft draft) {
        showConfirmDialog(getString(R.string.tips), getString(R.string.are_you_sure_delete), getString(R.string.confirm),
                getString(R.string.cancel), new DraftDeleteConfirmListener(this, draft), new DraftDeleteCancelListener(this));
    }

    /**
     * Deletes by the draft's source path, then reloads from page 0 so the count and paging start
     * over; a null draft does nothing.
     */
    public void deleteDraft(MyDraft draft) {
        if (draft != null) {
            draftDao.deleteDraft(draft.getSrcPath());
            loadDrafts();
        }
    }
}
