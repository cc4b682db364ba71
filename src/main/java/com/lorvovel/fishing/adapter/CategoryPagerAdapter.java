/*
 * Feeds a view pager one MomentItemFragment per CategoryRank and titles each page with that
 * category's name. The category list and the fragment list are kept in step: each mutation clears
 * the fragments or rebuilds them from the categories, and getCount follows the fragments. No
 * mutator notifies the pager, so callers change the data through setCategories, addCategories or
 * clear and then call refresh.
 */
package com.lorvovel.fishing.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorvovel.fishing.leancloud.model.CategoryRank;
import com.lorvovel.fishing.ui.feed.MomentItemFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<CategoryRank> categories = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public CategoryPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the category list get an empty title rather than an index error.
        return position < categories.size() ? categories.get(position).getName() : "";
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void addCategories(List<CategoryRank> categories) {
        if (categories == null)
            return;

        this.categories.addAll(categories);
        // All fragments are rebuilt from the full accumulated list, so adding 2 categories to 3
        // existing ones creates 5 new fragments.
        fragments.clear();
        for (CategoryRank cr : this.categories) {
            MomentItemFragment momentItemFragment = new MomentItemFragment();
            momentItemFragment.setRank(cr);
            fragments.add(momentItemFragment);
        }
    }

    public void clear() {
        this.categories.clear();
        fragments.clear();
    }

    public void setCategories(List<CategoryRank> categories) {
        clear();
        addCategories(categories);
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
