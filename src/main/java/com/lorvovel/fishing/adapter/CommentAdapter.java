/*
 * Shows a list of comments, each row with the author's avatar and nickname, the comment text and,
 * when the comment replies to another, a quote of that earlier comment with its author's name
 * coloured. The host fills the list through addComments or clearComments and must notify the
 * adapter itself, because neither method does. The RecyclerView library calls onCreateViewHolder
 * and onBindViewHolder, and both route to inflateCommentHolder and bindComment. Each bound row
 * gets a CommentClickHandler that reports taps to the listener set through setListener.
 */
package com.lorvovel.fishing.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVFile;
import com.facebook.drawee.view.SimpleDraweeView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lorvovel.common.util.Logger;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.Comment;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends UltimateViewAdapter {
    private List<Comment> comments = new ArrayList<>();
    private Context context;
    /**
     * Package-private so CommentClickHandler can read it when a tap happens; a listener set after
     * rows are bound still receives their clicks.
     */
    CommentClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder, the footer holder included, is a CommentViewHolder, so this cast holds for
        // any position the library binds.
        bindComment((CommentViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder newFooterHolder(View v) {
        // The footer view is wrapped in the same holder type, so its fields are whatever views
        // with the comment ids it contains.
        return createCommentHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return inflateCommentHolder(parent);
    }

    public CommentAdapter(Context context) {
        this.context = context;
    }

    public void setListener(CommentClickListener listener) {
        this.listener = listener;
    }

    public CommentViewHolder createCommentHolder(View v) {
        return new CommentViewHolder(v);
    }

    public CommentViewHolder inflateCommentHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        return new CommentViewHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup view) {
        // Returning null and binding nothing means this adapter provides no header rows.
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public int getAdapterItemCount() {
        return comments.size();
    }

    public void bindComment(CommentViewHolder holder, int position) {
        // Positions at or past comments.size() are skipped, and the holder keeps whatever it
        // showed before.
        if (position < comments.size()) {
            Comment comment = comments.get(position);
            try {
                // Any exception, such as a missing user or avatar file, is logged and the avatar
                // view is left unchanged; the thumbnail is requested at 100 by 100.
                AVFile file = comment.getUser().getAVFile("avatar");
                String avatarUrl = file.getThumbnailUrl(false, 100, 100);
                holder.avatar.setImageURI(Uri.parse(avatarUrl));
            } catch (Exception e) {
                Logger.log(e);
            }
            try {
                holder.nameText.setText(comment.getUser().getString("nickname"));
            } catch (Exception e) {
                Logger.log(e);
            }
            holder.contentText.setText(comment.getContent());
            // A non-null getComment() marks a reply, so the quote block is shown; otherwise it is
            // hidden, which also clears a quote left over from a recycled row.
            if (comment.getComment() != null) {
                holder.sourceCommentLayout.setVisibility(View.VISIBLE);
                String nickname = "";
                try {
                    nickname = comment.getComment().getUser().getString("nickname");
                } catch (Exception e) {
                    Logger.log(e);
                }
                String content = "";
                try {
                    content = comment.getComment().getContent();
                } catch (Exception e) {
                    Logger.log(e);
                }
                // An author without a nickname is shown under the app's generic user name, so the
                // coloured span is never empty.
                if (TextUtils.isEmpty(nickname)) {
                    nickname = context.getString(R.string.yudada_user);
                }
                // For nickname "abc" and content "hi" the text is "abc:hi" and the span covers
                // indices 0 to 3, so only "abc" takes the nickname colour.
                String text = nickname + ":" + content;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(
                                context.getResources().getColor(R.color.item_comment_list_comment_nickname_text_color)
                        ),
                        0,
                        nickname.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                );
                holder.sourceCommentText.setText(spannableStringBuilder);
            } else {
                holder.sourceCommentLayout.setVisibility(View.GONE);
            }
            // A new handler is attached on every bind so that it carries the comment now shown in
            // this recycled row.
            holder.layout.setOnClickListener(new CommentClickHandler(this, comment));
        }
    }

    public void addComments(List<Comment> comments) {
        // Null or empty lists are ignored; new comments go to the end and nothing is redrawn until
        // the caller notifies the adapter.
        if (comments != null && comments.size() > 0) {
            this.comments.addAll(comments);
        }
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    public void clearComments() {
        comments.clear();
    }

    public List<Comment> getComments() {
        // Returns the adapter's own list, so changes made through it alter what is displayed.
        return comments;
    }

    public class CommentViewHolder extends UltimateRecyclerviewViewHolder {

        public LinearLayout layout;
        public SimpleDraweeView avatar;
        public TextView nameText;
        public TextView contentText;
        public LinearLayout sourceCommentLayout;
        public TextView sourceCommentText;

        public CommentViewHolder(View v) {
            super(v);
            layout = (LinearLayout) v.findViewById(R.id.layoutBg);
            avatar = (SimpleDraweeView) v.findViewById(R.id.imgAvatar);
            nameText = (TextView) v.findViewById(R.id.textName);
            contentText = (TextView) v.findViewById(R.id.textComment);
            sourceCommentLayout = (LinearLayout) v.findViewById(R.id.layoutSrcComment);
            sourceCommentText = (TextView) v.findViewById(R.id.textSrcComment);
        }
    }

    public interface CommentClickListener {
        void onCommentClick(Comment comment);
    }
}
