/*
 * Binds Moment records to compact rows inflated from item_activity_my_fishing, each showing the
 * author's avatar and nickname, a square thumbnail and the text. Tapping a row opens the moment
 * details screen through MyMomentClickListener, and there is no callback interface. addMoments and
 * clear do not notify the view, so that is left to the caller.
 */
package com.lorvovel.fishing.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lorvovel.common.util.Logger;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.Moment;

import java.util.ArrayList;
import java.util.List;

public class MyMomentAdapter extends UltimateViewAdapter {
    private List<Moment> moments = new ArrayList<>();
    /**
     * Package-visible so MyMomentClickListener can start the details activity from it.
     */
    Context context;

    public MyMomentAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        final MyMomentViewHolder holder = (MyMomentViewHolder) recyclerViewHolder;
        bindMoment(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder newFooterHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    public MyMomentViewHolder createViewHolder(View v) {
        return new MyMomentViewHolder(v);
    }

    public MyMomentViewHolder inflateViewHolder(ViewGroup parent) {
        return new MyMomentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_my_fishing, parent, false));
    }

    @Override
    public int getAdapterItemCount() {
        return moments.size();
    }

    public void bindMoment(final MyMomentViewHolder holder, int position) {
        // Positions at or past the list size return with the holder unchanged.
        if (position >= moments.size())
            return;

        final Moment moment = moments.get(position);

        // Each field binds in its own try, so a missing user, avatar, image or content is logged
        // and skipped while the other fields still bind; views whose binding failed are not reset.
        try {
            holder.avatarImage.setImageURI(Uri.parse(moment.getUser().getAVFile("avatar").getThumbnailUrl(false, 100, 100)));
        } catch (Exception ex) {
            Logger.log(ex);
        }

        try {
            holder.nicknameText.setText(moment.getUser().getString("nickname"));
        } catch (Exception ex) {
            Logger.log(ex);
        }

        try {
            // Requests a 150 by 150 thumbnail of the moment image.
            holder.photoImage.setImageURI(Uri.parse(moment.getSizedImage().getThumbnailUrl(false, 150, 150)));
        } catch (Exception ex) {
            Logger.log(ex);
        }

        try {
            holder.contentText.setText(moment.getContent());
        } catch (Exception ex) {
            Logger.log(ex);
        }

        // The whole row background is the tap target, and the new listener replaces the one left
        // from the previous moment.
        holder.bgLayout.setOnClickListener(new MyMomentClickListener(this, moment));
    }

    public class MyMomentViewHolder extends UltimateRecyclerviewViewHolder {

        public SimpleDraweeView avatarImage;
        public TextView nicknameText;
        public TextView contentText;
        public SimpleDraweeView photoImage;
        public LinearLayout bgLayout;

        public MyMomentViewHolder(View itemView) {
            super(itemView);
            avatarImage = (SimpleDraweeView) itemView.findViewById(R.id.imgAvatar);
            nicknameText = (TextView) itemView.findViewById(R.id.textNickname);
            contentText = (TextView) itemView.findViewById(R.id.textContent);
            photoImage = (SimpleDraweeView) itemView.findViewById(R.id.imgPhoto);
            bgLayout = (LinearLayout) itemView.findViewById(R.id.layoutBg);
        }
    }

    /**
     * All positions share header id 0 and no header holder is built.
     */
    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
    }

    public void clear() {
        moments.clear();
    }

    /**
     * Returns the live list, so changes made through it alter what is bound.
     */
    public List<Moment> getMoments() {
        return moments;
    }

    /**
     * Appends without notifying the view; a null list is ignored.
     */
    public void addMoments(List<Moment> moments) {
        if (moments == null)
            return;

        this.moments.addAll(moments);
    }
}
