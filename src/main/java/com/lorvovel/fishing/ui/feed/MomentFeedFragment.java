/*
 * Shows a paged feed of moments with pull-to-refresh, load-more and likes. init wires the toolbar,
 * adapter and listeners and starts the first refresh. refreshMoments and loadMoreMoments fetch a
 * page from MomentRepo as background work and hand it to showMoments, which fills the adapter and
 * lets updateLoadMoreState switch paging on or off. toggleFavour flips the user's Favour and saves
 * it along with the moment, and updateMoment puts the changed moment back into the list.
 */
package com.lorvovel.fishing.ui.feed;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.adapter.MomentAdapter;
import com.lorvovel.fishing.leancloud.model.Favour;
import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.leancloud.query.FavourRepo;
import com.lorvovel.fishing.leancloud.query.MomentRepo;
import com.lorvovel.fishing.ui.EventActivity_;
import com.lorvovel.fishing.ui.MomentDetailsActivity_;
import com.lorvovel.fishing.ui.login.RegisterStep1Activity_;

import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@org.androidannotations.annotations.EFragment(R.layout.fragment_moent)
public class MomentFeedFragment extends BaseFragment {

    @ViewById
    UltimateRecyclerView recyclerView;

    @ViewById
    Toolbar toolbar;
    private MomentAdapter momentAdapter;

    private MomentRepo momentRepository;

    private FavourRepo favourRepository;

    /**
     * Zero-based page index: a refresh sets it to 0, and each load-more adds 1 before fetching.
     */
    private int page = 0;

    /**
     * A fetch that returns fewer moments than this ends paging.
     */
    private int pageSize = 15;

    /**
     * Adapter size just before the latest append; updateLoadMoreState reads it to see whether the
     * list grew.
     */
    private int lastListSize = 0;

    // The first load-more callback is ignored
    boolean skipNextLoadMore = true;

    /**
     * Shared with DoubleTapListener, which counts toolbar presses here and resets the count to 0
     * or 1.
     */
    int tapCount = 0;

    long lastTapTime = 0l;

    /**
     * Set while a toggle is saving, so a second like tap in that window is ignored. Claimed in one
     * step as the toggle starts, so of two quick taps only one goes on.
     */
    private final AtomicBoolean favouring = new AtomicBoolean(false);

    @org.androidannotations.annotations.AfterViews
    public void init() {
        ((android.support.v7.app.AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.home);

        // A second press within 1000 ms scrolls the list back to the top.
        toolbar.setOnTouchListener(new DoubleTapListener(this));

        momentRepository = new MomentRepo();
        favourRepository = new FavourRepo();

        momentAdapter = new MomentAdapter(getActivity());
        momentAdapter.setCustomLoadMoreView(LayoutInflater.from(getContext()).inflate(R.layout.part_recycler_loading, null));
        momentAdapter.setListener(new FeedMomentActionListener(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setEmptyView(R.layout.rank_empty_view);
        recyclerView.setAdapter(momentAdapter);
        recyclerView.setForegroundGravity(Gravity.CENTER_HORIZONTAL);

        recyclerView.setDefaultOnRefreshListener(new FeedRefreshListener(this));

        // On the subclass this only queues the refresh; the list fills later on the main thread.
        refreshMoments();
        recyclerView.reenableLoadmore();

        // The listener is set last, and its first callback is dropped by skipNextLoadMore.
        recyclerView.setOnLoadMoreListener(new FeedLoadMoreListener(this));
    }

    /**
     * The toggle first claims favouring. It then either sends a signed-out user to login, or flips
     * or creates the user's Favour, adjusts the count, saves both and posts the moment to the
     * list. If another toggle holds the flag, this call does nothing.
     */
    @org.androidannotations.annotations.Background
    public void toggleFavour(Moment moment) {
        if(favouring.compareAndSet(false, true)) {
            Favour favour = favourRepository.findFavour(AVUser.getCurrentUser(), moment);
            // When signed out, the flag is released before the toast and the login screen, so a
            // later tap can try again.
            if (AVUser.getCurrentUser() == null) {
                favouring.set(false);
                showToast(getString(R.string.you_need_login));
                openLogin(moment);
            } else {
                favouring.set(true);
                if (favour != null) {
                    if (favour.isFavour()) {
                        favour.setFavour(false);
                        int value = moment.getFavourCount() - 1;
                        // Clamped at 0: unliking at count 0 gives -1, which is stored as 0.
                        moment.setFavourCount(value <= 0 ? 0 : value);
                    } else {
                        favour.setFavour(true);
                        int value = moment.getFavourCount() + 1;
                        moment.setFavourCount(value <= 0 ? 0 : value);
                    }
                    // The Favour is saved before the moment, so a failed moment save must undo the
                    // Favour too.
                    favourRepository.saveFavour(favour);
                    // A failed moment save undoes the toggle, record and count, and says so.
                    try {
                        moment.save();
                    } catch (AVException ex) {
                        ex.printStackTrace();
                        favour.setFavour(!favour.isFavour());
                        favourRepository.saveFavour(favour);
                        // Adds back what the toggle removed: an unlike from 5 to 4 reverts the
                        // favour to true and the count to 5.
                        moment.setFavourCount(moment.getFavourCount() + (favour.isFavour() ? 1 : -1));
                        showToast(getString(R.string.network_connected_error));
                    }
                } else {
                    // There is no record yet for this user and moment, so this is a first like.
                    favour = new Favour();
                    favour.setFavour(true);
                    favour.setUser(AVUser.getCurrentUser());
                    favour.setMoment(moment);
                    favourRepository.saveFavour(favour);
                    int value = moment.getFavourCount() + 1;
                    moment.setFavourCount(value <= 0 ? 0 : value);
                    try {
                        moment.save();
                    } catch (AVException ex) {
                        ex.printStackTrace();
                        favour.setFavour(false);
                        favourRepository.saveFavour(favour);
                        // Undoes the +1: a like that took the count from 3 to 4 falls back to 3.
                        moment.setFavourCount(moment.getFavourCount() - 1);
                        showToast(getString(R.string.network_connected_error));
                    }
                }

                // On the subclass this is posted to the main thread, after the saves, including
                // when the moment save was undone.
                updateMoment(moment);
                favouring.set(false);
            }
        }
    }

    @UiThread
    public void updateMoment(Moment moment) {
        // Replaces every entry whose objectId matches, then redraws the whole list.
        List<Moment> moments = momentAdapter.getMoments();
        for(int i = 0; i < moments.size(); i++) {
            if(moments.get(i).getObjectId().equals(moment.getObjectId())) {
                moments.set(i, moment);
            }
        }

        momentAdapter.notifyDataChanged();
    }

    @UiThread
    public void openLogin(Moment moment) {
        Intent intent = new Intent(getContext(), RegisterStep1Activity_.class);
        startActivity(intent);
    }

    @UiThread
    public void openMoment(Moment moment) {
        // Activity-type moments open EventActivity_ and all others open MomentDetailsActivity_;
        // both receive the moment as the "moment" extra.
        if(moment.getType() == Moment.TYPE_ACTIVITY) {
            Intent intent = new Intent(getContext(), EventActivity_.class);
            intent.putExtra("moment", moment);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), MomentDetailsActivity_.class);
            intent.putExtra("moment", moment);
            startActivity(intent);
        }
    }

    /**
     * Synchronized with loadMoreMoments, so a refresh and a load-more never change the page at once.
     */
    @org.androidannotations.annotations.Background
    public synchronized void refreshMoments() {
        // Turns the spinner on, fetches the first page and the featured moments, merges them,
        // shows the result as a replacement list and turns the spinner off.
        setRefreshing(true);

        page = 0;
        List<Moment> moments = momentRepository.findMoments(page, pageSize);
        List<Moment> featuredMoments = momentRepository.findFeaturedMoments();
        List<Moment> mergedMoments = mergeMoments(moments, featuredMoments);
        showMoments(mergedMoments, true);

        setRefreshing(false);
    }

    // Featured moments with order 0 go to random positions, the others to the top
    private List<Moment> mergeMoments(List<Moment> moments, List<Moment> featuredMoments) {
        if(featuredMoments != null && moments != null) {
            int lastPoint = 0;
            // Walks featured from last to first, so ordered ones pushed to index 0 end up in their
            // list order: for [A, B] it inserts B and then A, giving A, B on top.
            for(int i = featuredMoments.size() - 1; i >= 0; i--) {
                Moment fm = featuredMoments.get(i);
                if(fm.getOrder() == 0) {
                    Random rand = new Random();
                    // pos runs from 0 to bound-1: with 15 moments bound is 14 and pos falls in
                    // 0..13; with 0 or 1 moments pos is 0.
                    int bound = Math.max(1, moments.size() - 1);
                    int pos = Math.abs(rand.nextInt() % bound);
                    // A pick within one slot of the previous random slot is drawn once more, and
                    // the new pick is kept even if still close; lastPoint starts at 0, so a first
                    // pick of 0 or 1 is redrawn.
                    if(Math.abs(lastPoint - pos) <= 1) {
                        pos = Math.abs(rand.nextInt() % bound);
                    }
                    moments.add(pos, fm);
                    lastPoint = pos;
                } else {
                    moments.add(0, fm);
                }
            }

            return moments;
        }

        return moments;
    }

    @org.androidannotations.annotations.Background
    public synchronized void loadMoreMoments() {
        // The first call only clears the flag; every later call fetches the next page.
        if(skipNextLoadMore) {
            skipNextLoadMore = false;
        } else {
            page++;

            try {
                // A 100 ms pause before the fetch; an interrupt is printed and the fetch still
                // runs.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            List<Moment> moments = momentRepository.findMoments(page, pageSize);
            showMoments(moments, false);
        }
    }

    @UiThread
    public void showMoments(List<Moment> moments, boolean refreshing) {
        // A null result leaves the list as it is but still reaches updateLoadMoreState, which
        // disables paging.
        if(moments != null) {
            if(refreshing)
                momentAdapter.clear();
            // Taken after any clear, so on a refresh it is 0.
            lastListSize = momentAdapter.getMoments().size();
            momentAdapter.addMoments(moments);
            momentAdapter.notifyDataChanged();
        }

        updateLoadMoreState(moments);
    }

    /**
     * A full page keeps paging on only if the adapter grew: 15 loaded with the size going from 15
     * to 30 enables it, while 7 loaded or null disables it.
     */
    @UiThread
    public void updateLoadMoreState(List<Moment> loadedList) {
        if(loadedList == null) {
            setHasMore(false);
        } else if(loadedList.size() >= pageSize) {
            if(momentAdapter.getMoments().size() == lastListSize) {
                setHasMore(false);
            } else {
                setHasMore(true);
            }
        } else {
            setHasMore(false);
        }
    }

    @UiThread
    public void setRefreshing(boolean refreshing) {
        if(refreshing) {
            recyclerView.setRefreshing(true);
        } else {
            recyclerView.setRefreshing(false);
        }
    }

    @UiThread
    public void setHasMore(boolean hasMore) {
        if(hasMore) {
            recyclerView.reenableLoadmore();
        } else {
            recyclerView.disableLoadmore();
        }
    }
}
