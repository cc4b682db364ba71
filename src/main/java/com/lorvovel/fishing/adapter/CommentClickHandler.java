/*
 * Forwards a tap on a comment row to the adapter's current listener, read at click time, passing
 * the comment captured at bind time; when no listener is set the tap does nothing.
 */
package com.lorvovel.fishing.adapter;

import android.view.View;

import com.lorvovel.fishing.leancloud.model.Comment;

class CommentClickHandler implements View.OnClickListener {
    final CommentAdapter adapter;
    final Comment comment;

    CommentClickHandler(CommentAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onCommentClick(comment);
        }
    }
}
