/*
 * Shows fishing methods as expandable groups, each listing the fish categories that belong to it.
 * Group names come from the methods list and children from a map keyed by group position, so map
 * key i must hold the categories of methods.get(i). setData swaps in both collections without
 * notifying, and clearData empties them in place.
 */
package com.lorvovel.fishing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.FishCategory;
import com.lorvovel.fishing.leancloud.model.FishMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FishMethodAdapter extends BaseExpandableListAdapter {
    private List<FishMethod> methods = new ArrayList<>();
    /**
     * Keyed by group position, not by any method id.
     */
    private Map<Integer, List<FishCategory>> categoriesByMethod = new HashMap<>();

    @Override
    public int getGroupCount() {
        // The group count comes from the map, so positions without a method in the methods list
        // get a null group view.
        return categoriesByMethod.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose key is absent from the map reports no children.
        return categoriesByMethod.get(groupPosition) != null ? categoriesByMethod.get(groupPosition).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return categoriesByMethod.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Requires the group's key to be in the map; there is no null check here or in
        // getChildView.
        return categoriesByMethod.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        // Returns null when there is no method at this position, which can happen when the map has
        // more keys than there are methods.
        if(groupPosition >= methods.size()){
            return null;
        }
        GroupViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fish_type_group, viewGroup, false);
            holder = new GroupViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }
        holder.label.setText(methods.get(groupPosition).getName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        if(groupPosition >= methods.size()){
            return null;
        }
        ChildViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fish_type, viewGroup, false);
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }
        holder.label.setText(categoriesByMethod.get(groupPosition).get(childPosition).getName());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public void setData(List<FishMethod> methods, Map<Integer, List<FishCategory>> categoriesMap) {
        if (methods != null) {
            // A null argument keeps the current collection; otherwise the caller's list or map is
            // stored itself, not copied.
            this.methods = methods;
        }
        if (categoriesMap != null) {
            this.categoriesByMethod = categoriesMap;
        }
    }

    public void clearData(){
        // These are the collections passed to setData, so clearing them also empties the caller's
        // list and map.
        methods.clear();
        categoriesByMethod.clear();
    }

    public class GroupViewHolder {
        public TextView label;

        public GroupViewHolder(View itemView) {
            label = (TextView) itemView.findViewById(R.id.textContent);
        }
    }

    public class ChildViewHolder {
        public TextView label;

        public ChildViewHolder(View itemView) {
            label = (TextView) itemView.findViewById(R.id.textContent);
        }
    }
}
