/*
 * Shows ranks by category in a tabbed pager. init sets up the toolbar, the pager adapter and the
 * repository, then calls loadRankings, which fetches the ranks as background work and passes them
 * to showRankings to fill the pager and link the tabs.
 */
package com.lorvovel.fishing.ui.feed;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.adapter.CategoryPagerAdapter;
import com.lorvovel.fishing.leancloud.model.CategoryRank;
import com.lorvovel.fishing.leancloud.query.CategoryRankRepo;

import java.util.List;

import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@org.androidannotations.annotations.EFragment(R.layout.fragment_ranking)
public class RankingFragment extends BaseFragment {

    @ViewById
    ViewPager viewPager;

    @ViewById
    TabLayout tabLayout;

    private CategoryPagerAdapter pagerAdapter;

    @ViewById
    Toolbar toolbar;

    private CategoryRankRepo repository;

    @org.androidannotations.annotations.AfterViews
    public void init() {
        ((android.support.v7.app.AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        getActivity().setTitle(getString(R.string.rank_list));

        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager(), getActivity());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);

        // Must exist before loadRankings, which reads it.
        repository = new CategoryRankRepo();

        loadRankings();
    }

    @org.androidannotations.annotations.Background
    public void loadRankings() {
        // Runs off the main thread, so the repository query does not block the UI.
        List<CategoryRank> ranks = repository.findCategoryRanks();
        showRankings(ranks);
    }

    @UiThread
    public void showRankings(List<CategoryRank> ranks) {
        pagerAdapter.setCategories(ranks);
        pagerAdapter.refresh();
        // Called after refresh so the tabs are built from the new pages.
        tabLayout.setupWithViewPager(viewPager);
    }
}
