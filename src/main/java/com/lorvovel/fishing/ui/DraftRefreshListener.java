/*
 * Pull-to-refresh callback that makes MyDraftActivity reload its drafts from the first page by
 * calling loadDrafts.
 */
package com.lorvovel.fishing.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class DraftRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MyDraftActivity activity;

    DraftRefreshListener(MyDraftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadDrafts();
    }
}
