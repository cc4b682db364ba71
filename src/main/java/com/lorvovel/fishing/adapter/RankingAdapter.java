/*
 * Backs a ranking list. The caller fills the in-memory list with clearMoments and addMoments, then
 * calls notifyMomentsChanged so the base adapter redraws. Each row is bound from the moment at its
 * position and gets its own click listener that captures that moment. Headers are not used, and
 * the footer, set through setFooterView as the load-more view, reuses the row holder.
 */
package com.lorvovel.fishing.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lorvovel.common.util.Logger;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Ranked moments of one fish category, in the order the query returns them: place, photo, angler,
 * fish name and length. A row tap goes to the OnMomentClickListener.
 */
public class RankingAdapter extends UltimateViewAdapter {
    /**
     * getMoments returns this same list, so changes made through it show at the next notify.
     */
    private List<Moment> moments = new ArrayList<>();
    private Context context;
    private OnMomentClickListener onMomentClickListener;

    public RankingAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setFooterView(View footerView) {
        setCustomLoadMoreView(footerView);
    }

    public void setOnMomentClickListener(OnMomentClickListener listener) {
        this.onMomentClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder newFooterHolder(View view) {
        // The footer layout lacks the row's views, so findViewById leaves the holder's fields null
        // for it; onBindViewHolder skips positions past the list.
        return new RankingViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RankingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank_moment, parent, false));
    }

    @Override
    public int getAdapterItemCount() {
        return moments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        RankingViewHolder holder = (RankingViewHolder) recyclerViewHolder;
        // Positions beyond the last moment, such as the footer's, are left as they are.
        if (position >= moments.size())
            return;
        final Moment moment = moments.get(position);

        // The rank is the position plus one, so the first row shows 1; the list order is taken as
        // the ranking.
        holder.rankText.setText(String.valueOf(position + 1));
        holder.fishNameText.setText(moment.getFishName());
        holder.lengthText.setText(DisplayUtils.formatLength(moment.getLength()) + " CM");
        // Each lookup that can fail has its own guard, so a missing user or image blanks only that
        // field and the row still shows.
        try {
            holder.nameText.setText(moment.getUser().getString("nickname"));
        } catch (Exception ex) {
            Logger.log(ex);
            // The text is cleared explicitly so a recycled row does not keep the previous angler's
            // name.
            holder.nameText.setText("");
        }
        try {
            // Asks for a 150x150 thumbnail URL; on failure the image is set to null so a recycled
            // row does not keep the earlier photo.
            holder.photoImage.setImageURI(Uri.parse(moment.getSizedImage().getThumbnailUrl(false, 150, 150)));
        } catch (Exception ex) {
            Logger.log(ex);
            holder.photoImage.setImageURI((Uri) null);
        }
        // A new listener per bind captures this row's moment, and the callback field is read at
        // tap time, so a listener set later still gets taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMomentClickListener != null) {
                    onMomentClickListener.onMomentClick(moment);
                }
            }
        });
    }

    @Override
    public long generateHeaderId(int position) {
        // Every row gets header id 0 and no header holder is created, so no header views are made.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
    }

    /**
     * Only empties the list; the view changes at the next notifyMomentsChanged.
     */
    public void clearMoments() {
        moments.clear();
    }

    public void addMoments(List<Moment> moments) {
        // A null list is ignored; duplicates are appended as given.
        if (moments == null)
            return;
        this.moments.addAll(moments);
    }

    public void notifyMomentsChanged() {
        notifyDataChanged();
    }

    public List<Moment> getMoments() {
        return moments;
    }

    public class RankingViewHolder extends UltimateRecyclerviewViewHolder {
        public TextView rankText;
        public SimpleDraweeView photoImage;
        public TextView nameText;
        public TextView fishNameText;
        public TextView lengthText;

        public RankingViewHolder(View itemView) {
            super(itemView);
            rankText = (TextView) itemView.findViewById(R.id.textRank);
            photoImage = (SimpleDraweeView) itemView.findViewById(R.id.imgPhoto);
            nameText = (TextView) itemView.findViewById(R.id.textName);
            fishNameText = (TextView) itemView.findViewById(R.id.textTitle);
            lengthText = (TextView) itemView.findViewById(R.id.textLength);
        }
    }

    /**
     * Receives the moment bound to the tapped row.
     */
    public interface OnMomentClickListener {
        void onMomentClick(Moment moment);
    }
}
