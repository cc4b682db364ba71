/*
 * Lists the current user's moments from MomentRepo ten at a time with pull-to-refresh and
 * load-more, using the same paging scheme as the drafts screen. loadMoments and loadMore query off
 * the main thread and pass the results to UI-thread methods. loadMoments resets page and stores
 * momentCount, loadMore advances page, and updateLoadMore compares the adapter's size with
 * momentCount.
 */
package com.lorvovel.fishing.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import com.avos.avoscloud.AVUser;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.adapter.MyMomentAdapter;
import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.leancloud.query.MomentRepo;

import java.util.List;

@org.androidannotations.annotations.EActivity(R.layout.activity_my_fishing)
public class MyFishingActivity extends BaseDialogActivity {

    @org.androidannotations.annotations.ViewById Toolbar toolbar;
    @org.androidannotations.annotations.ViewById UltimateRecyclerView recyclerView;

    private MomentRepo momentRepo;
    private MyMomentAdapter adapter;

    private int momentCount = 0;
    private int page = 0;
    private int pageSize = 10;
    /**
     * The first loadMore call only clears this flag, because loadMoments has already shown page 0.
     */
    private boolean firstLoad = true;

    @org.androidannotations.annotations.AfterViews
    public void setUp() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.my_fishing);

        momentRepo = new MomentRepo();
        adapter = new MyMomentAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(R.layout.empty_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setDefaultOnRefreshListener(new MyFishingRefreshListener(this));
        recyclerView.reenableLoadmore();
        recyclerView.setOnLoadMoreListener(new MyFishingLoadMoreListener(this));
        loadMoments();
    }

    @org.androidannotations.annotations.Background
    public void loadMoments() {
        setRefreshing(true);
        page = 0;
        // The total is fetched before page 0 so that updateLoadMore can tell when the adapter
        // holds every moment.
        momentCount = momentRepo.countMomentsByUser(AVUser.getCurrentUser());
        showMoments(momentRepo.findMomentsByUser(AVUser.getCurrentUser(),
                page, pageSize), true);
        setRefreshing(false);
    }

    @org.androidannotations.annotations.Background
    public void loadMore() {
        // The first load-more callback is skipped; the first page is loaded by loadMoments().
        if (firstLoad) {
            firstLoad = false;
        } else {
            // Incremented before the query, so the first real load-more asks for page 1.
            page++;
            showMoments(momentRepo.findMomentsByUser(AVUser.getCurrentUser(),
                    page, pageSize), false);

        }
    }

    @org.androidannotations.annotations.UiThread
    public void showMoments(List<Moment> moments, boolean clear) {
        // Only loadMoments passes clear as true, so a refresh replaces the list and load-more
        // appends to it.
        if (clear) {
            adapter.clear();
        }
        adapter.addMoments(moments);
        adapter.notifyDataChanged();
        updateLoadMore(moments);
    }

    /**
     * A null result or a page shorter than pageSize turns load-more off. A full page keeps it on
     * unless the adapter now holds momentCount moments. For example, with 30 moments page 2 brings
     * the adapter to 30, equal to the count, so load-more turns off without a further query.
     */
    @org.androidannotations.annotations.UiThread
    public void updateLoadMore(List<Moment> moments) {
        if (moments == null) {
            setLoadMoreEnabled(false);
        } else {
            if (moments.size() == pageSize) {
                if (adapter.getMoments().size() == momentCount) {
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
    public void setRefreshing(boolean visible) {
        if (visible) {
            recyclerView.setRefreshing(true);
        } else {
            recyclerView.setRefreshing(false);
        }
    }

    @org.androidannotations.annotations.UiThread
    public void setLoadMoreEnabled(boolean visible) {
        if (visible) {
            recyclerView.reenableLoadmore();
        } else {
            recyclerView.disableLoadmore();
        }
    }
}
