/*
 * FlowTagLayout calls this after a touch has changed the checks in mode 1 or 2. The list is in
 * ascending order and is built anew for each call.
 */
package com.lorvovel.fishing.ui.widget.interestTag;

import java.util.List;

/**
 * Told when a tag of a FlowTagLayout is touched: the positions now checked and the touched position.
 */
public interface OnTagSelectListener {
    void onTagSelected(FlowTagLayout parent, List<Integer> selectedList, int position);
}
