/*
 * Shows the moments of one ranked fish category as a paged list with pull-to-refresh and
 * load-more. init builds the adapter and list, then starts a refresh. refreshMoments and
 * loadMoreMoments query MomentRepo on a background thread and pass each page to onMomentsLoaded on
 * the UI thread. onMomentsLoaded replaces or appends rows, then updateLoadMore decides whether
 * another page may be asked for. The page counter, loadedCount and firstLoad are shared by these
 * steps, and setRank must be called before init runs, otherwise the first refresh finds no rank
 * and loads nothing.
 */
package com.lorvovel.fishing.ui.feed;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.adapter.RankingAdapter;
import com.lorvovel.fishing.leancloud.model.CategoryRank;
import com.lorvovel.fishing.leancloud.model.FishCategory;
import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.leancloud.query.MomentRepo;
import com.lorvovel.fishing.ui.MomentDetailsActivity_;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_test_moment_item)
public class RankMomentFragment extends BaseFragment {
    private FishCategory category;
    private MomentRepo loader;
    private CategoryRank rank;
    @ViewById
    UltimateRecyclerView recyclerView;

    private RankingAdapter adapter;
    /**
     * Zero-based page index: a refresh resets it to 0, and each real load-more adds 1 before
     * querying.
     */
    private int page = 0;
    private int pageSize = 15;
    /**
     * Adapter row count just before the latest append, so updateLoadMore can tell whether that
     * append added anything.
     */
    private int loadedCount = 0;
    boolean firstLoad = true;

    @AfterViews
    public void init() {
        loader = new MomentRepo();
        adapter = new RankingAdapter(getActivity());
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.part_recycler_loading, null);
        adapter.setFooterView(footerView);
        adapter.setOnMomentClickListener(new MomentListListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setEmptyView(R.layout.rank_empty_view);
        recyclerView.setAdapter(adapter);
        recyclerView.setForegroundGravity(Gravity.CENTER_HORIZONTAL);
        recyclerView.setDefaultOnRefreshListener(new RefreshListener(this));
        // Queues the first page before the load-more listener is attached; refreshMoments returns
        // at once because it runs in the background, so the synchronized methods, not this order,
        // keep a load-more from overlapping it.
        refreshMoments();
        recyclerView.reenableLoadmore();
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
    }


    /**
     * Synchronized with loadMoreMoments, so a refresh and a load-more never change the page at once.
     */
    @Background
    public synchronized void refreshMoments() {
        if(rank!=null){
            page = 0;
            showRefreshing(true);
            // The category is read from the rank here and reused by every later load-more until
            // the next refresh.
            category = rank.getFishCategory();

            List<Moment> moments = loader.findMomentsByCategory(category, page, pageSize);
            onMomentsLoaded(moments, true);

            showRefreshing(false);
        }

    }
    @Background
    public synchronized void loadMoreMoments(){
        // The first load-more request is skipped
        if (firstLoad) {
            firstLoad = false;
        } else {
            // The page advances before the query, so after a refresh at page 0 the first real
            // load-more fetches page 1.
            page = page + 1;

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            List<Moment> moments = loader.findMomentsByCategory(category, page, pageSize);
            onMomentsLoaded(moments, false);
        }
    }

    @UiThread
    public void onMomentsLoaded(List<Moment> moments, boolean override) {
        if (moments != null) {
            if (override) {
                // A refresh drops the old rows first, so loadedCount below becomes 0 and the new
                // page replaces the list.
                adapter.clearMoments();
            }
            // Read after clearing and before adding: with 15 rows shown and 15 more arriving,
            // loadedCount is 15 and the adapter ends at 30.
            loadedCount = adapter.getMoments().size();
            adapter.addMoments(moments);
            adapter.notifyMomentsChanged();
        }

        // Also runs for a null result, which turns load-more off.
        updateLoadMore(moments);
    }


    @UiThread
    public void updateLoadMore(List<Moment> moments) {
        if (moments == null) {
            showLoadMoreState(false);
        } else if (moments.size() == pageSize) {
            if(adapter.getMoments().size()==loadedCount){
                showLoadMoreState(false);
            }else {
                showLoadMoreState(true);
            }

        } else {
            showLoadMoreState(false);
        }
    }

    @UiThread
    public void showRefreshing(boolean refreshing) {
        if (refreshing) {
            recyclerView.setRefreshing(true);
        } else {
            recyclerView.setRefreshing(false);
        }
    }

    @UiThread
    public void showLoadMoreState(boolean show) {
        if (show) {
            recyclerView.reenableLoadmore();
        } else {
            recyclerView.disableLoadmore();
        }
    }

    public void setRank(CategoryRank rank) {

        this.rank = rank;
    }
    @UiThread
    public void openMomentDetails(Moment moment) {
        Intent intent = new Intent(getContext(), MomentDetailsActivity_.class);
        // putExtra accepts Moment here only because it is Serializable or Parcelable.
        intent.putExtra("moment",moment);
        startActivity(intent);
    }


}
