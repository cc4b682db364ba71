/*
 * Adapter listener that forwards a tapped moment to the fragment's openMomentDetails; with
 * MomentItemFragment that call is posted to the main thread.
 */
package com.lorvovel.fishing.ui.feed;

import com.lorvovel.fishing.adapter.RankingAdapter;
import com.lorvovel.fishing.leancloud.model.Moment;

class MomentListListener implements RankingAdapter.OnMomentClickListener {
    final RankMomentFragment fragment;

    MomentListListener(RankMomentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMomentClick(Moment moment) {
        fragment.openMomentDetails(moment);
    }
}
