/*
 * Binds RankMomentFragment to the fragment_test_moment_item layout and splits its work across
 * threads. Setup follows the same order as the other bound fragments: onCreate registers on
 * viewNotifier, onCreateView keeps or inflates the root, and onViewCreated triggers onViewChanged,
 * which finds recyclerView and calls init. Display callbacks for the toast, refreshing state,
 * load-more state, loaded moments, detail opening and appended moments are posted to the main
 * thread. loadMoreMoments and refreshMoments run their inherited bodies on BackgroundExecutor;
 * LoadMoreListener and RefreshListener call those two, and MomentListListener calls
 * openMomentDetails.
 */
package com.lorvovel.fishing.ui.feed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.Moment;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.List;

public
final
class MomentItemFragment
    extends RankMomentFragment
    implements HasViews, OnViewChangedListener
{
    /**
     * Root view searched by internalFindViewById; set in onCreateView and nulled in onDestroyView.
     */
    private View fragmentView;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Main-looper handler used by every display override below.
     */
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceSate) {
        // This notifier is swapped in so that inject registers the fragment with viewNotifier. The
        // previous notifier is restored after super.onCreate so it stays in place for any other
        // fragment.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        inject(savedInstanceSate);
        super.onCreate(savedInstanceSate);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) ((fragmentView == null)?(null):(fragmentView.findViewById(id)));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        if (fragmentView == null) {
            // Used when super.onCreateView returns null; attachToRoot is false so the fragment
            // framework attaches the view itself.
            fragmentView = inflater.inflate(R.layout.fragment_test_moment_item, container, false);
        }
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        // Nulled before super so stale views are not returned once the hierarchy is torn down.
        fragmentView = null;
        super.onDestroyView();
    }

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewNotifier.notifyViewChanged(this);
    }

    public final static Factory factory() {
        return new Factory();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // recyclerView is the only bound view and must be set before init runs.
        recyclerView = (UltimateRecyclerView) finder.internalFindViewById(R.id.recyclerView);
        init();
    }

    // UI updates are posted to the main thread.
    @Override
    public void showToast(final String text) {
        mainThreadHandler .post(new Runnable() {
            @Override
            public void run() {
                MomentItemFragment.super.showToast(text);
            }
        });
    }

    @Override
    public void showRefreshing(final boolean refreshing) {
        mainThreadHandler .post(new Runnable() {
            @Override
            public void run() {
                MomentItemFragment.super.showRefreshing(refreshing);
            }
        });
    }

    @Override
    public void showLoadMoreState(final boolean loadingMore) {
        mainThreadHandler .post(new Runnable() {
            @Override
            public void run() {
                MomentItemFragment.super.showLoadMoreState(loadingMore);
            }
        });
    }

    @Override
    public void onMomentsLoaded(final List<Moment> moments, final boolean refreshing) {
        // The list reference is captured, not copied, so any change made to it before the runnable
        // runs is what super.onMomentsLoaded sees.
        mainThreadHandler .post(new Runnable() {
            @Override
            public void run() {
                MomentItemFragment.super.onMomentsLoaded(moments, refreshing);
            }
        });
    }

    @Override
    public void openMomentDetails(final Moment moment) {
        mainThreadHandler .post(new Runnable() {
            @Override
            public void run() {
                MomentItemFragment.super.openMomentDetails(moment);
            }
        });
    }

    @Override
    public void updateLoadMore(final List<Moment> additionalMoments) {
        mainThreadHandler .post(new Runnable() {
            @Override
            public void run() {
                MomentItemFragment.super.updateLoadMore(additionalMoments);
            }
        });
    }

    // Loading work runs on the background executor.
    @Override
    public void loadMoreMoments() {
        // Returns at once and runs the inherited load on a worker thread, so anything it shows
        // must go through the main-thread overrides above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    MomentItemFragment.super.loadMoreMoments();
                } catch (Throwable throwable) {
                    // Any Throwable from the worker is handed to the process-wide default handler,
                    // so the failure surfaces as an uncaught exception instead of vanishing inside
                    // the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    @Override
    public void refreshMoments() {
        // Same pattern as loadMoreMoments: a swipe refresh queues a worker task and returns
        // immediately.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    MomentItemFragment.super.refreshMoments();
                } catch (Throwable throwable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    public final static class Factory
        extends FragmentBuilder
    {
        @Override
        public Object build() {
            return create();
        }

        /**
         * Typed as RankMomentFragment; the builder's argument bundle is attached to the new
         * instance.
         */
        public RankMomentFragment create() {
            MomentItemFragment fragment = new MomentItemFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
