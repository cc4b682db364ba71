/*
 * Forwards a tap on a moment row to MomentAdapter's listener as onDetailClick, with the moment
 * captured at bind time; with no listener set, the tap does nothing.
 */
package com.lorvovel.fishing.adapter;

import android.view.View;

import com.lorvovel.fishing.leancloud.model.Moment;

class DetailClickListener implements View.OnClickListener {
    final MomentAdapter adapter;
    final Moment moment;

    DetailClickListener(MomentAdapter adapter, Moment moment) {
        this.adapter = adapter;
        this.moment = moment;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onDetailClick(moment);
        }
    }
}
