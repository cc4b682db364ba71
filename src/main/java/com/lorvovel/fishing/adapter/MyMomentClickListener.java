/*
 * Opens the moment details screen for the bound moment, passing it as the moment extra through the
 * adapter's context; unlike the MomentAdapter listeners, it reports to no callback.
 */
package com.lorvovel.fishing.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.ui.MomentDetailsActivity_;

class MyMomentClickListener implements View.OnClickListener {
    final MyMomentAdapter adapter;
    final Moment moment;

    MyMomentClickListener(MyMomentAdapter adapter, Moment moment) {
        this.adapter = adapter;
        this.moment = moment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, MomentDetailsActivity_.class);
        i.putExtra("moment", moment);
        adapter.context.startActivity(i);
    }
}
