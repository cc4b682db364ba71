/*
 * Relays a tag touch in the third group to the activity's shared selection rule, naming flowTag3
 * as the group to change.
 */
package com.lorvovel.fishing.ui;

import com.lorvovel.fishing.ui.widget.interestTag.FlowTagLayout;
import com.lorvovel.fishing.ui.widget.interestTag.OnTagSelectListener;

import java.util.List;

class ThirdTagSelectListener implements OnTagSelectListener {

    final FishTypeSelectActivity activity;
    ThirdTagSelectListener(final FishTypeSelectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTagSelected(FlowTagLayout flowLayout, List<Integer> selectedList, int tagPosition) {
        // The passed layout and selected list are ignored; only the touched position is forwarded.
        activity.onTagSelected(activity.flowTag3, tagPosition);
    }
}
