/*
 * Subclass of RankingFragment that binds its pager, tabs and toolbar and moves its work onto
 * threads. During onCreate it registers itself with its own view notifier. onViewCreated fires
 * that notifier, and onViewChanged looks up viewPager, tabLayout and toolbar and then runs init,
 * which starts loadRankings. The builder creates instances with their arguments set.
 */
package com.lorvovel.fishing.ui.feed;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.CategoryRank;

import java.util.List;

/**
 * Same scheme as the feed fragment. showRankings and showToast post to the main looper, and
 * loadRankings becomes a LoadRankingsTask.
 */
public final class GeneratedRankingFragment extends com.lorvovel.fishing.ui.feed.RankingFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Root view from onCreateView; it is null before that and after onDestroyView, so lookups made
     * then return null.
     */
    private View fragmentView;
    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Main-looper Handler that runs the posted showToast and showRankings runnables.
     */
    private android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());


    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousComponentsHolder = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Registers onto viewNotifier, which is the current notifier at this point.
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, so registrations made later elsewhere
        // are not added to viewNotifier.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousComponentsHolder);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) ((fragmentView == null) ? null : fragmentView.findViewById(id));
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater,
            android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        if (fragmentView == null) {
            // Inflated only if the superclass gave no view; false leaves attaching to the
            // container.
            fragmentView = inflater.inflate(R.layout.fragment_ranking, container, false);
        }
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so no lookup reaches a destroyed view.
        fragmentView = null;
        super.onDestroyView();
    }

    private void inject(android.os.Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged, which binds the views and runs init for this view.
        viewNotifier.notifyViewChanged(this);
    }

    /**
     * Returns a builder that creates this fragment with its arguments.
     */
    public static RankingFragmentBuilder builder() {
        return new RankingFragmentBuilder();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewPager));
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tabLayout));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        // init needs toolbar, viewPager and tabLayout, so it runs only after all three are set.
        init();
    }

    @Override
    public void showToast(String message) {
        // Posting defers the toast until the main looper runs it, even when this is called on the
        // main thread.
        mainHandler.post(new com.lorvovel.fishing.ui.feed.RankingShowMessageRunnable(this, message));
    }

    @Override
    public void showRankings(java.util.List<com.lorvovel.fishing.leancloud.model.CategoryRank> ranks) {
        mainHandler.post(new com.lorvovel.fishing.ui.feed.ShowRankingsRunnable(this, ranks));
    }

    @Override
    public void loadRankings() {
        // Returns at once; the fetch runs in LoadRankingsTask.
        org.androidannotations.api.BackgroundExecutor.execute(new com.lorvovel.fishing.ui.feed.LoadRankingsTask(this, "", 0, ""));
    }

    public static class RankingFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<RankingFragmentBuilder, RankingFragment> {

        @Override
        public RankingFragment build() {
            // args holds whatever was set on the builder before build.
            GeneratedRankingFragment fragment_ = new GeneratedRankingFragment();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    // The superclass bodies, run by the posted runnables and background tasks
    void superLoadRankings() {
        // Called by the task instead of loadRankings, which would only create another task.
        super.loadRankings();
    }

    void superShowToast(String message) {
        super.showToast(message);
    }

    void superShowRankings(List<CategoryRank> ranks) {
        // Reached from ShowRankingsRunnable on the main thread.
        super.showRankings(ranks);
    }
}
