/*
 * Forwards taps on a moment card to the feed fragment: detail taps open the moment and like taps
 * toggle its favour.
 */
package com.lorvovel.fishing.ui.feed;

import com.lorvovel.fishing.adapter.MomentAdapter;
import com.lorvovel.fishing.leancloud.model.Moment;

class FeedMomentActionListener implements MomentAdapter.MomentListener {
    final MomentFeedFragment fragment;
    FeedMomentActionListener(MomentFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDetailClick(Moment moment) {
        fragment.openMoment(moment);
    }
    @Override
    public void onCommentClick(Moment moment) {
    }
    @Override
    public void onLikeClick(Moment moment) {
        // On the feed subclass this only queues the toggle on a background thread and returns at
        // once.
        fragment.toggleFavour(moment);
    }
}
