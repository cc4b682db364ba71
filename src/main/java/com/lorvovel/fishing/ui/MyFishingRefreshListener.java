/*
 * Pull-to-refresh callback that reloads the user's moments from page 0 by calling
 * MyFishingActivity.loadMoments.
 */
package com.lorvovel.fishing.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class MyFishingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MyFishingActivity activity;

    MyFishingRefreshListener(MyFishingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadMoments();
    }
}
