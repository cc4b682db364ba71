// Stand-in for UltimateRecyclerView (com.marshalchen, not served): a FrameLayout holding a
// SwipeRefreshLayout with a RecyclerView, an optional empty view over it, a load-more row and a
// callback once as the list is set up with load-more on (the app skips that one), then each time
// the list is scrolled to its end. Written from its callers.
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class UltimateRecyclerView extends FrameLayout {

    public interface OnLoadMoreListener {
        void loadMore(int itemsCount, int maxLastVisiblePosition);
    }

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private View emptyView;
    private UltimateViewAdapter adapter;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled = false;
    // Set once the end is reported; cleared when the data changes or the end leaves the view, so each
    // arrival at the end is reported once.
    private boolean loadMoreReported = false;
    private boolean setUpReported = false;

    public UltimateRecyclerView(Context context) {
        this(context, null);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(UltimateViewAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        adapter.setLoadMoreShown(loadMoreEnabled);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                onDataChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onDataChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onDataChanged();
            }
        });
    }

    /** Inflates the layout over the list; it shows while the adapter has no data rows. */
    public void setEmptyView(int layoutResId) {
        if (emptyView != null) {
            removeView(emptyView);
        }
        emptyView = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        emptyView.setVisibility(View.GONE);
        addView(emptyView);
    }

    public void setDefaultOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        reportSetUp();
    }

    /** Turns load-more on: the adapter's load-more row shows and reaching the end calls back. */
    public void reenableLoadmore() {
        loadMoreEnabled = true;
        loadMoreReported = false;
        if (adapter != null) {
            adapter.setLoadMoreShown(true);
        }
        reportSetUp();
    }

    public void disableLoadmore() {
        loadMoreEnabled = false;
        if (adapter != null) {
            adapter.setLoadMoreShown(false);
        }
    }

    public void scrollVerticallyToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    private void onDataChanged() {
        loadMoreReported = false;
        if (emptyView != null) {
            emptyView.setVisibility(adapter.getAdapterItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /** The one callback made as the list is set up, the first time load-more is on with a listener. */
    private void reportSetUp() {
        if (!setUpReported && loadMoreEnabled && onLoadMoreListener != null && adapter != null) {
            setUpReported = true;
            onLoadMoreListener.loadMore(adapter.getAdapterItemCount(), -1);
        }
    }

    private void checkLoadMore() {
        if (!loadMoreEnabled || onLoadMoreListener == null || adapter == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // A list with no data rows yet has no end to reach.
        if (adapter.getAdapterItemCount() > 0 && lastVisible >= layoutManager.getItemCount() - 1) {
            if (loadMoreReported) {
                return;
            }
            loadMoreReported = true;
            onLoadMoreListener.loadMore(adapter.getAdapterItemCount(), lastVisible);
        } else {
            loadMoreReported = false;
        }
    }
}
