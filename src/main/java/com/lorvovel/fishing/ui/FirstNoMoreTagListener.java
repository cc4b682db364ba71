/*
 * Relays the first tag group's no-more-tag event to its owning activity, which responds by showing
 * the selection-limit toast.
 */
package com.lorvovel.fishing.ui;

import com.lorvovel.fishing.ui.widget.interestTag.OnNoMoreTagListener;

class FirstNoMoreTagListener implements OnNoMoreTagListener {

    final FishTypeSelectActivity activity;
    FirstNoMoreTagListener(final FishTypeSelectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onNoMoreTag() {
        activity.showLimitTip();
    }
}
