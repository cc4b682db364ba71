/*
 * Opens the comment list for a moment bound by bindFishMoment, passing it as the moment extra,
 * then reports onCommentClick to MomentAdapter's listener if one is set. It behaves the same as
 * PhotoCommentClickListener.
 */
package com.lorvovel.fishing.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.ui.CommentListActivity_;

class FishCommentClickListener implements View.OnClickListener {
    final MomentAdapter adapter;
    final Moment moment;

    FishCommentClickListener(MomentAdapter adapter, Moment moment) {
        this.adapter = adapter;
        this.moment = moment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, CommentListActivity_.class);
        intent.putExtra("moment", moment);
        adapter.context.startActivity(intent);
        if (adapter.listener != null)
            adapter.listener.onCommentClick(moment);
    }
}
