/*
 * Subclass of MomentFeedFragment that binds its views and moves its methods onto the threads they
 * need. onCreate registers the fragment with its own notifier, onViewCreated fires that notifier,
 * and onViewChanged binds recyclerView and toolbar and then calls init. UI methods post a runnable
 * to a main-looper Handler, and background methods submit a task to BackgroundExecutor. Each
 * runnable or task then calls a superX method that runs the base body.
 */
package com.lorvovel.fishing.ui.feed;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.Moment;

import java.util.List;

public final class GeneratedMomentFeedFragment extends com.lorvovel.fishing.ui.feed.MomentFeedFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Root view of the current view lifetime; it is set in onCreateView and nulled in
     * onDestroyView.
     */
    private View fragmentView;
    /**
     * This fragment's own notifier: the fragment registers on it in onCreate and fires it in
     * onViewCreated.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Bound to the main looper, so its posts run on the UI thread even when the caller is a
     * background task.
     */
    private android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());


    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // inject and super.onCreate run after replaceNotifier is given viewNotifier. Its result is passed back
        // afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousComponentsHolder = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // registerOnViewChangedListener adds to the current notifier, which at this point is
        // viewNotifier.
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the notifier that was current before, so registrations made later do not go to
        // viewNotifier.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousComponentsHolder);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null outside the view lifetime, so a view looked up then is bound as null.
        return (T) ((fragmentView == null) ? null : fragmentView.findViewById(id));
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater,
            android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        if (fragmentView == null) {
            // Used only when the superclass returns no view; false leaves attaching to the
            // container.
            fragmentView = inflater.inflate(R.layout.fragment_moent, container, false);
        }
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so internalFindViewById no longer reaches the old view.
        fragmentView = null;
        super.onDestroyView();
    }

    private void inject(android.os.Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment, so binding and init happen once for each created
        // view.
        viewNotifier.notifyViewChanged(this);
    }

    /**
     * Returns a builder that creates this fragment with its arguments.
     */
    public static MomentFeedFragmentBuilder builder() {
        return new MomentFeedFragmentBuilder();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        recyclerView = ((UltimateRecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        // init reads toolbar and recyclerView, so it runs only after both are bound.
        init();
    }

    @Override
    public void showToast(String message) {
        // Each UI override here posts a runnable that later calls the matching superX method; the
        // caller never waits for it.
        mainHandler.post(new com.lorvovel.fishing.ui.feed.FeedShowMessageRunnable(this, message));
    }

    @Override
    public void updateMoment(Moment moment) {
        mainHandler.post(new com.lorvovel.fishing.ui.feed.UpdateMomentRunnable(this, moment));
    }

    @Override
    public void setHasMore(boolean hasMore) {
        mainHandler.post(new com.lorvovel.fishing.ui.feed.SetHasMoreRunnable(this, hasMore));
    }

    @Override
    public void updateLoadMoreState(java.util.List<Moment> loadedList) {
        mainHandler.post(new com.lorvovel.fishing.ui.feed.UpdateLoadMoreStateRunnable(this, loadedList));
    }

    @Override
    public void openMoment(Moment moment) {
        mainHandler.post(new com.lorvovel.fishing.ui.feed.OpenMomentRunnable(this, moment));
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mainHandler.post(new com.lorvovel.fishing.ui.feed.FeedSetRefreshingRunnable(this, refreshing));
    }

    @Override
    public void showMoments(java.util.List<Moment> moments, boolean refreshing) {
        mainHandler.post(new com.lorvovel.fishing.ui.feed.FeedShowMomentsRunnable(this, moments, refreshing));
    }

    @Override
    public void openLogin(Moment moment) {
        mainHandler.post(new com.lorvovel.fishing.ui.feed.OpenLoginRunnable(this, moment));
    }

    /**
     * Returns at once; ToggleFavourTask runs the base toggle off the main thread.
     */
    @Override
    public void toggleFavour(Moment moment) {
        // Every task gets an empty id, delay 0 and an empty serial.
        org.androidannotations.api.BackgroundExecutor.execute(new com.lorvovel.fishing.ui.feed.ToggleFavourTask(this, "", 0, "", moment));
    }

    @Override
    public void refreshMoments() {
        // Returns at once; the refresh runs as a RefreshMomentsTask.
        org.androidannotations.api.BackgroundExecutor.execute(new com.lorvovel.fishing.ui.feed.RefreshMomentsTask(this, "", 0, ""));
    }

    @Override
    public void loadMoreMoments() {
        org.androidannotations.api.BackgroundExecutor.execute(new com.lorvovel.fishing.ui.feed.LoadMoreMomentsTask(this, "", 0, ""));
    }

    /**
     * Its build creates this subclass, so the thread routing and view binding apply to the result.
     */
    public static class MomentFeedFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<MomentFeedFragmentBuilder, MomentFeedFragment> {

        @Override
        public MomentFeedFragment build() {
            GeneratedMomentFeedFragment fragment_ = new GeneratedMomentFeedFragment();
            // args holds whatever was set on the builder before build.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    // The superclass bodies, run by the posted runnables and background tasks
    void superRefreshMoments() {
        // Runs the base body directly; calling refreshMoments here would submit a new task each
        // time and never fetch.
        super.refreshMoments();
    }

    void superUpdateMoment(Moment moment) {
        // Reached from UpdateMomentRunnable on the main thread.
        super.updateMoment(moment);
    }

    void superShowToast(String message) {
        super.showToast(message);
    }

    void superUpdateLoadMoreState(List<Moment> loadedList) {
        super.updateLoadMoreState(loadedList);
    }

    void superShowMoments(List<Moment> moments, boolean refreshing) {
        super.showMoments(moments, refreshing);
    }

    void superSetHasMore(boolean hasMore) {
        // Reached from SetHasMoreRunnable.
        super.setHasMore(hasMore);
    }

    void superLoadMoreMoments() {
        super.loadMoreMoments();
    }

    void superOpenMoment(Moment moment) {
        // Reached from OpenMomentRunnable.
        super.openMoment(moment);
    }

    void superSetRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
    }

    void superOpenLogin(Moment moment) {
        // Reached from OpenLoginRunnable.
        super.openLogin(moment);
    }

    void superToggleFavour(Moment moment) {
        // Reached from ToggleFavourTask on a background thread.
        super.toggleFavour(moment);
    }
}
