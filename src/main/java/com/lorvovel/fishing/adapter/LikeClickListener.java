/*
 * Forwards a tap on a moment's favour control to MomentAdapter's listener as onLikeClick; the
 * shown count is not changed here, and with no listener the tap does nothing.
 */
package com.lorvovel.fishing.adapter;

import android.view.View;

import com.lorvovel.fishing.leancloud.model.Moment;

class LikeClickListener implements View.OnClickListener {
    final MomentAdapter adapter;
    final Moment moment;

    LikeClickListener(MomentAdapter adapter, Moment moment) {
        this.adapter = adapter;
        this.moment = moment;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onLikeClick(moment);
    }
}
