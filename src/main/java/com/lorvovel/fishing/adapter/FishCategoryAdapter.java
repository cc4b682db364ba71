/*
 * Shows fish categories as labelled tags in an AdapterView, with the colour scheme chosen once
 * through the constructor. Rows are recycled through a holder kept in the view's tag. Callers fill
 * or empty the list with addCategories and clearCategories and must call notifyDataSetChanged
 * themselves, since neither method does. filterCategories maps selected positions back to category
 * objects.
 */
package com.lorvovel.fishing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovel.common.util.Logger;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.FishCategory;

import java.util.ArrayList;
import java.util.List;

public class FishCategoryAdapter extends BaseAdapter {
    /**
     * Each style picks a matching background drawable and text colour list in getView.
     */
    public static final int STYLE_ONE = 1;
    public static final int STYLE_TWO = 2;
    public static final int STYLE_THREE = 3;
    public static final int STYLE_FOUR = 4;

    private List<FishCategory> categories = new ArrayList<>();
    /**
     * Fixed for the adapter's lifetime; a value outside 1 to 4 applies no background or colour and
     * leaves the layout's own.
     */
    private int style = STYLE_ONE;

    public FishCategoryAdapter(int style) {
        this.style = style;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        FishCategory category = categories.get(position);
        CategoryViewHolder holder;
        // A new view is inflated only when there is none to reuse; a reused view already carries
        // its holder in the tag.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_interest_tag, viewGroup, false);
            holder = new CategoryViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (CategoryViewHolder) view.getTag();
        }
        holder.label.setText(category.getName());
        switch (style) {
            case STYLE_ONE:
                holder.layout.setBackgroundResource(R.drawable.item_interest_tag_bg1);
                holder.label.setTextColor(
                        viewGroup.getContext().getResources().getColorStateList(R.color.item_interest_tag1_text_color)
                );
                break;
            case STYLE_TWO:
                holder.layout.setBackgroundResource(R.drawable.item_interest_tag_bg2);
                holder.label.setTextColor(
                        viewGroup.getContext().getResources().getColorStateList(R.color.item_interest_tag2_text_color)
                );
                break;
            case STYLE_THREE:
                holder.layout.setBackgroundResource(R.drawable.item_interest_tag_bg3);
                holder.label.setTextColor(
                        viewGroup.getContext().getResources().getColorStateList(R.color.item_interest_tag3_text_color)
                );
                break;
            case STYLE_FOUR:
                holder.layout.setBackgroundResource(R.drawable.item_interest_tag_bg4);
                holder.label.setTextColor(
                        viewGroup.getContext().getResources().getColorStateList(R.color.item_interest_tag4_text_color)
                );
                break;
        }
        return view;
    }

    public void addCategories(List<FishCategory> categories) {
        // A null list is ignored; an empty one adds nothing.
        if (categories != null) {
            this.categories.addAll(categories);
        }
    }

    class CategoryViewHolder {
        public LinearLayout layout;
        public TextView label;

        public CategoryViewHolder(View itemView) {
            layout = (LinearLayout) itemView.findViewById(R.id.layoutBg);
            label = (TextView) itemView.findViewById(R.id.textContent);
        }
    }

    public void clearCategories() {
        categories.clear();
    }

    public List<FishCategory> getCategories() {
        return categories;
    }

    /**
     * Returns the categories at the given positions, or null when no positions are given.
     */
    public List<FishCategory> filterCategories(List<Integer> positions) {
        // The result is null, not an empty list, when positions is null or empty.
        List<FishCategory> filteredCategories = null;
        if (positions != null && positions.size() != 0) {
            filteredCategories = new ArrayList<>();
            try {
                // Results follow category order, not the order of positions: positions [2, 0] give
                // categories 0 then 2. A position listed twice adds that category twice, and
                // positions outside the list are skipped.
                for (int i = 0; i < categories.size(); i++) {
                    for (int j = 0; j < positions.size(); j++) {
                        if (i == positions.get(j)) {
                            filteredCategories.add(categories.get(i));
                        }
                    }
                }
            } catch (Exception e) {
                // On an exception, such as a null entry in positions, the list gathered so far is
                // returned.
                Logger.log(e);
            }
        }
        return filteredCategories;
    }
}
