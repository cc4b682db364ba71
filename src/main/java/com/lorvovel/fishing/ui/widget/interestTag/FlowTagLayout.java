/*
 * The tag views are rebuilt whenever setAdapter is called or the adapter reports a change, and
 * every rebuild forgets all checked positions. Checked state lives in a position-keyed sparse
 * array and is mirrored onto each child's selected flag; setTagChecked changes both together.
 * onMeasure and onLayout walk the children in the same order with the same wrapping rule, so the
 * measured height matches where the children are placed.
 */
package com.lorvovel.fishing.ui.widget.interestTag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's tag views out in rows that wrap. Touching a tag checks it: one tag at a time in
 * mode 1, several in mode 2 up to the maximum (then OnNoMoreTagListener is told instead). A checked
 * tag's view is selected.
 */
public class FlowTagLayout extends ViewGroup {

    private ListAdapter adapter;
    /**
     * Defaults to 0, and in that mode touches do nothing. Only the values 1 and 2 are acted on.
     */
    private int tagCheckedMode;
    /**
     * Unlimited unless set, and only mode 2 consults it.
     */
    private int maxSelectedTag = Integer.MAX_VALUE;
    /**
     * Maps a position to whether it is checked. A position that was never set reads as false.
     */
    private final SparseBooleanArray checked = new SparseBooleanArray();
    private OnTagSelectListener onTagSelectListener;
    private OnNoMoreTagListener onNoMoreTagListener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // The adapter must not be null. The observer is first removed from the old adapter, so
        // that adapter's changes no longer reload this layout.
        adapter.registerDataSetObserver(observer);
        reloadTags();
    }

    private void reloadTags() {
        removeAllViews();
        // Checks are cleared because the positions of the new views need not match the old ones.
        checked.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Views are never recycled: every reload asks the adapter for a fresh view, with this
            // layout as the parent.
            View tag = adapter.getView(i, null, this);
            // This replaces any click listener the adapter had set on the view.
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTouched(position);
                }
            });
            addView(tag);
        }
    }

    private void onTagTouched(int position) {
        // Mode 1 unchecks every tag first, so touching the tag that is already checked keeps it
        // checked instead of toggling it off.
        if (tagCheckedMode == 1) {
            clearSelection();
            setTagChecked(position, true);
        } else if (tagCheckedMode == 2) {
            // Unchecking is always allowed; only a new check beyond the maximum is refused. For
            // example, with a maximum of 3 and three tags checked, touching a fourth tag tells
            // OnNoMoreTagListener and leaves the checks and the select listener untouched.
            if (!checked.get(position) && getSelectedCount() >= maxSelectedTag) {
                if (onNoMoreTagListener != null) {
                    onNoMoreTagListener.onNoMoreTag();
                }
                return;
            }
            setTagChecked(position, !checked.get(position));
        } else {
            return;
        }
        // Reached only after a change in mode 1 or 2. The list holds the positions now checked, in
        // ascending order.
        if (onTagSelectListener != null) {
            onTagSelectListener.onTagSelected(this, getSelectedList(), position);
        }
    }

    public void setTagCheckedMode(int tagCheckedMode) {
        this.tagCheckedMode = tagCheckedMode;
    }

    public void setMaxSelectedTag(int maxSelectedTag) {
        this.maxSelectedTag = maxSelectedTag;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    public void setOnNoMoreTagListener(OnNoMoreTagListener onNoMoreTagListener) {
        this.onNoMoreTagListener = onNoMoreTagListener;
    }

    public void clearSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            setTagChecked(i, false);
        }
    }

    public void setTagChecked(int position, boolean isChecked) {
        // Positions out of range are ignored without error, so a caller may pass a stale position
        // after a reload.
        if (position >= 0 && position < getChildCount()) {
            checked.put(position, isChecked);
            getChildAt(position).setSelected(isChecked);
        }
    }

    public int getSelectedCount() {
        // Counts by building the whole list, so each call makes one pass over the children.
        return getSelectedList().size();
    }

    public List<Integer> getSelectedList() {
        List<Integer> selected = new ArrayList<>();
        // Only positions below the current child count are reported.
        for (int i = 0; i < getChildCount(); i++) {
            if (checked.get(i)) {
                selected.add(i);
            }
        }
        return selected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first so their measured sizes can be summed into lines.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // With an unspecified width there is no limit, and all tags go on one line.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int width = 0, height = 0, lineWidth = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A tag wraps only when its line already holds something, so a tag wider than maxWidth
            // gets a line to itself. For example, with maxWidth 300 and widths 120, 120, 120, the
            // third tag would bring the line to 360, so the first line's height is added and a new
            // line starts.
            if (lineWidth > 0 && lineWidth + child.getMeasuredWidth() > maxWidth) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            width = Math.max(width, lineWidth);
        }
        // Adds the last line, which the loop never closes. With no children the height stays 0.
        height += lineHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Coordinates are relative to this view. Starting from the left padding, the space up to
        // this limit equals the width minus both paddings, which is the same space onMeasure
        // wrapped against when the width was exact.
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Uses the same wrap test as onMeasure, so lines break at the same children. Each
            // child is aligned to the top of its line.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > right) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
