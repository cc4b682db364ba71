package com.lorvovel.fishing.ui.feed;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.adapter.CategoryPagerAdapter;
import com.lorvovel.fishing.leancloud.model.CategoryRank;
import com.lorvovel.fishing.leancloud.query.CategoryRankRepo;

import java.util.List;

import org.a.a.bo;
import org.a.a.bp;

/**
 * Tabbed rankings, one page per category rank.
 */
@org.a.a.p(a = R.layout.fragment_ranking)
public class RankingFragment extends BaseFragment {

    @bp
    ViewPager viewPager;

    @bp
    TabLayout tabLayout;

    private CategoryPagerAdapter pagerAdapter;

    @bp
    Toolbar toolbar;

    private CategoryRankRepo repository;

    @org.a.a.e_2
    public void init() {
        ((android.support.v7.app.q) getActivity()).setSupportActionBar(toolbar);
        getActivity().setTitle(getString(R.string.rank_list));

        pagerAdapter = new CategoryPagerAdapter(getActivity().getSupportFragmentManager(), getActivity());
        viewPager.setAdapter(pagerAdapter);
        // Keeps three pages on each side of the current one, so nearby tabs are not rebuilt on
        // swipe.
        viewPager.setOffscreenPageLimit(3);

        // Must exist before openUserInfo, which reads it.
        repository = new CategoryRankRepo();

        openUserInfo();
    }

    @org.a.a.g
    public void openUserInfo() {
        List<CategoryRank> ranks = repository.findCategoryRanks();
        showRankings(ranks);
    }

    @bo
    public void showRankings(List<CategoryRank> ranks) {
        pagerAdapter.setCategories(ranks);
        pagerAdapter.refresh();
        // Runs after the adapter refresh so the tabs come from the new categories.
        tabLayout.setupWithViewPager(viewPager);
    }
}
