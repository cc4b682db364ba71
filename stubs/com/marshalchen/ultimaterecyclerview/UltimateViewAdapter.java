// Stand-in for UltimateRecyclerView (com.marshalchen, not served): the adapter base. Subclasses give
// the data rows; this class appends the custom load-more view as a last row while load-more is on.
// Written from its callers.
package com.marshalchen.ultimaterecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class UltimateViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int VIEW_TYPE_NORMAL = 0;
    static final int VIEW_TYPE_FOOTER = 1;

    private View customLoadMoreView;
    private boolean loadMoreShown = false;

    /** Number of data rows, without the load-more row. */
    public abstract int getAdapterItemCount();

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    /** Wraps the load-more view in a holder. */
    public abstract RecyclerView.ViewHolder newFooterHolder(View view);

    public abstract long generateHeaderId(int position);

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    public void setCustomLoadMoreView(View view) {
        customLoadMoreView = view;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    void setLoadMoreShown(boolean shown) {
        if (loadMoreShown != shown) {
            loadMoreShown = shown;
            notifyDataSetChanged();
        }
    }

    private boolean hasFooter() {
        return loadMoreShown && customLoadMoreView != null;
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return hasFooter() && position == getAdapterItemCount() ? VIEW_TYPE_FOOTER : VIEW_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            // One footer view is shared, so it leaves any earlier parent first.
            if (customLoadMoreView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customLoadMoreView.getParent()).removeView(customLoadMoreView);
            }
            return newFooterHolder(customLoadMoreView);
        }
        return onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, java.util.List<Object> payloads) {
        // The load-more row holds no data.
        if (holder.getItemViewType() != VIEW_TYPE_FOOTER) {
            onBindViewHolder(holder, position);
        }
    }
}
