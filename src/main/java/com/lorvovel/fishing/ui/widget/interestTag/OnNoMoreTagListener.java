/*
 * FlowTagLayout calls this only in mode 2, and before any check changes.
 */
package com.lorvovel.fishing.ui.widget.interestTag;

/**
 * Told when a tag is touched while a multi-choice FlowTagLayout already holds its maximum.
 */
public interface OnNoMoreTagListener {
    void onNoMoreTag();
}
