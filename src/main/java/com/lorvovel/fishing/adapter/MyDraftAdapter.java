/*
 * Binds locally saved MyDraft records to rows inflated from item_activity_my_draft. Each row shows
 * the signed-in user's avatar and nickname, the draft image and text, and publish and delete
 * controls. Taps go to small listener classes that read this adapter's context and listener
 * fields: preview opens the image, publish starts the publish screen and then calls onPublish, and
 * delete only calls onDelete. addDrafts and clear do not notify the view, so callers refresh it
 * themselves.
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

import com.avos.avoscloud.AVUser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lorvovel.common.util.Logger;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.database.model.MyDraft;

import java.util.ArrayList;
import java.util.List;

public class MyDraftAdapter extends UltimateViewAdapter {
    private List<MyDraft> drafts = new ArrayList<>();
    /**
     * Package-visible so the draft click listeners can use the context and the optional callback;
     * both are read at tap time, so setting the listener later also affects rows already bound.
     */
    Context context;
    MyDraftListener listener;

    public MyDraftAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setListener(MyDraftListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder newFooterHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    public MyDraftViewHolder createViewHolder(View v) {
        return new MyDraftViewHolder(v);
    }

    public MyDraftViewHolder inflateViewHolder(ViewGroup parent) {
        return new MyDraftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_my_draft, parent, false));
    }

    @Override
    public int getAdapterItemCount() {
        return drafts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        final MyDraftViewHolder holder = (MyDraftViewHolder) recyclerViewHolder;
        bindDraft(holder, position);
    }

    public void bindDraft(final MyDraftViewHolder holder, int position) {
        // Out-of-range positions return with the holder left unchanged.
        if (position >= drafts.size())
            return;

        MyDraft draft = drafts.get(position);
        try {
            // Avatar and nickname come from AVUser.getCurrentUser for every row, not from the
            // draft; with no signed-in user the call fails inside the try and is only logged.
            holder.avatarImage.setImageURI(Uri.parse(AVUser.getCurrentUser().getAVFile("avatar").getThumbnailUrl(false, 100, 100)));
        } catch (Exception ex) {
            Logger.log(ex);
        }
        try {
            holder.nicknameText.setText(AVUser.getCurrentUser().getString("nickname"));
        } catch (Exception ex) {
            Logger.log(ex);
        }

        try {
            holder.photoImage.setImageURI(Uri.parse("file://" + draft.getSizedPath()));
            // The preview listener is attached only if the image line above did not throw.
            holder.photoImage.setOnClickListener(new DraftPreviewClickListener(this, draft));
        } catch (Exception ex) {
            Logger.log(ex);
        }

        try {
            // As with the fields above, a failure is logged and the view keeps its previous value.
            holder.contentText.setText(draft.getContent());
        } catch (Exception ex) {
            Logger.log(ex);
        }

        // The new listeners replace those left from the holder's previous draft.
        holder.publishLayout.setOnClickListener(new DraftPublishClickListener(this, draft));
        holder.deleteLayout.setOnClickListener(new DraftDeleteClickListener(this, draft));
    }

    /**
     * All positions share header id 0 and no header holder is created.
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

    public class MyDraftViewHolder extends UltimateRecyclerviewViewHolder {

        public SimpleDraweeView avatarImage;
        public TextView nicknameText;
        public TextView contentText;
        public SimpleDraweeView photoImage;
        public LinearLayout publishLayout;
        public LinearLayout deleteLayout;

        public MyDraftViewHolder(View itemView) {
            super(itemView);
            avatarImage = (SimpleDraweeView) itemView.findViewById(R.id.imgAvatar);
            nicknameText = (TextView) itemView.findViewById(R.id.textNickname);
            contentText = (TextView) itemView.findViewById(R.id.textContent);
            photoImage = (SimpleDraweeView) itemView.findViewById(R.id.imgPhoto);
            publishLayout = (LinearLayout) itemView.findViewById(R.id.layoutPublish);
            deleteLayout = (LinearLayout) itemView.findViewById(R.id.layoutDelete);
        }
    }

    public void clear() {
        drafts.clear();
    }

    /**
     * Returns the live list, so edits made through it change what the adapter binds.
     */
    public List<MyDraft> getDrafts() {
        return drafts;
    }

    /**
     * Appends without notifying the view; a null list is ignored.
     */
    public void addDrafts(List<MyDraft> drafts) {
        if (drafts == null)
            return;

        this.drafts.addAll(drafts);
    }

    /**
     * onPublish runs after the publish screen has been started. onDelete is the only effect of a
     * delete tap, so removing the draft is left to the implementer.
     */
    public interface MyDraftListener {
        void onPublish(MyDraft draft);

        void onDelete(MyDraft draft);
    }
}
