/*
 * Wraps BaseSelectFishTypeActivity so that its two views are bound once a layout is set,
 * showCategories runs on the main thread and loadCategories runs through BackgroundExecutor.
 * onCreate makes injectionHelper the current notifier while the superclass onCreate runs, so this
 * activity registers as its listener. The setContentView call that follows fires onViewChanged,
 * which fills toolbar and categoryList and then calls setupViews. The two overridden actions only
 * wrap their arguments in a runnable or a task. The static callSuper methods and the private super
 * methods are the route back to the superclass bodies that these overrides hide.
 * SelectFishTypeIntentBuilder_ builds the Intent for this class and chooses how to launch it.
 */
package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.FishCategory;
import com.lorvovel.fishing.leancloud.model.FishMethod;

import java.util.List;
import java.util.Map;

/**
 * Subclass that binds the views and runs the superclass methods on the UI thread or in the background.
 */
public final class SelectFishTypeActivity_ extends BaseSelectFishTypeActivity implements org.androidannotations.api.view.HasViews,org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Holds the listeners registered during onCreate. Each setContentView overload notifies it,
     * and that notification is what runs onViewChanged.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     * post only queues the work, so the caller returns before the work runs.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Let the posted runnables and background tasks reach the superclass implementations.
    static void callSuperLoadCategories(SelectFishTypeActivity_ activity_) {
        activity_.superLoadCategories();
    }

    /**
     * Takes a raw List and Map to match superShowCategories, and forwards them without any check.
     */
    static void callSuperShowCategories(SelectFishTypeActivity_ activity_, List methods, Map categoryMap) {
        activity_.superShowCategories(methods, categoryMap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before. That notifier is put back
        // after super.onCreate, so the static notifier is left as it was found.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // This has to run while injectionHelper is current, because registration goes to the
        // current notifier. Called later, it would attach this activity to some other notifier,
        // and the views would never be bound.
        initInjection(savedInstanceState);
        // No view field is assigned by this class until the setContentView call below.
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, so this call is what binds toolbar and categoryList and
        // runs setupViews.
        setContentView(R.layout.activity_select_fish_type);
    }

    private void initInjection(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the layout has been inflated, so the lookups in onViewChanged can
        // find their views. Each call binds the fields again and runs setupViews again.
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    /**
     * The three overloads decide which object later launches the activity in startForResult: a
     * plain Context, a framework Fragment or a support Fragment.
     */
    public static com.lorvovel.fishing.ui.SelectFishTypeActivity_.SelectFishTypeIntentBuilder_ createIntentBuilder(Context context) {
        return new com.lorvovel.fishing.ui.SelectFishTypeActivity_.SelectFishTypeIntentBuilder_(context);
    }

    public static com.lorvovel.fishing.ui.SelectFishTypeActivity_.SelectFishTypeIntentBuilder_ createIntentBuilder(Fragment fragment) {
        return new com.lorvovel.fishing.ui.SelectFishTypeActivity_.SelectFishTypeIntentBuilder_(fragment);
    }

    public static com.lorvovel.fishing.ui.SelectFishTypeActivity_.SelectFishTypeIntentBuilder_ createIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new com.lorvovel.fishing.ui.SelectFishTypeActivity_.SelectFishTypeIntentBuilder_(fragment);
    }

    /**
     * Back presses reach onBackPressed here only while android.os.Build.VERSION.SDK_INT is below 5. In every case
     * the event is still passed on to super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ECLAIR) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // A held key sends repeated down events. Checking for a repeat count of zero
                    // lets only the first of them call onBackPressed.
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both fields are set before setupViews() so it can use them. An id missing from the layout
     * leaves its field null.
     */
    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // An unchecked cast to whatever type the caller expects. If a view has another type, the
        // explicit cast at the call site throws ClassCastException.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews rootView) {
        // rootView is the object passed to notifyViewChanged, which here is always this activity.
        // The lookups therefore search this activity's content view. A view that is not a Toolbar
        // or an ExpandableListView throws at the cast.
        toolbar = ((Toolbar) rootView.internalFindViewById(R.id.toolbar));
        categoryList = ((ExpandableListView) rootView.internalFindViewById(R.id.categoryList));
        setupViews();
    }

    @Override
    public void showCategories(final List<FishMethod> fishMethods, final Map<Integer,List<FishCategory>> fishCategories) {
        // Returns at once and queues a runnable built from this activity and both arguments on the
        // main looper. Callers may therefore call it from a background thread.
        mainHandler.post(new SelectFishTypeShowCategoriesRunnable(this, fishMethods, fishCategories));
    }

    @Override
    public void loadCategories() {
        // Nothing is loaded on the calling thread. Each call hands a new
        // SelectFishTypeLoadCategoriesTask for this activity to BackgroundExecutor.execute, so two
        // calls make two tasks.
        org.androidannotations.api.BackgroundExecutor.execute(new SelectFishTypeLoadCategoriesTask(this, "", 0, ""));
    }

    /**
     * Builds an Intent aimed at SelectFishTypeActivity_. It remembers at most one fragment, and
     * that fragment decides in startForResult which object starts the activity.
     */
    public static class SelectFishTypeIntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<com.lorvovel.fishing.ui.SelectFishTypeActivity_.SelectFishTypeIntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public SelectFishTypeIntentBuilder_(Context context) {
            super(context, SelectFishTypeActivity_.class);
        }

        public SelectFishTypeIntentBuilder_(Fragment fragment) {
            // The context comes from fragment.getActivity(), so the fragment should be attached
            // when the builder is made.
            super(fragment.getActivity(), SelectFishTypeActivity_.class);
            this.fragment = fragment;
        }

        public SelectFishTypeIntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SelectFishTypeActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // The checks run in a fixed order: support fragment first, then framework fragment,
            // then the context. The support-fragment path does not pass lastOptions.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // lastOptions is passed only from API 16 (JELLY_BEAN) on. Below that it is
                    // dropped.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // An Activity context goes through ActivityCompat, with lastOptions, at every
                    // API level. Any other Context has no startActivityForResult, so requestCode
                    // is unused and no result comes back.
                    if (context instanceof Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Built on the builder's context whichever branch launched the activity.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

    private void superLoadCategories() {
        super.loadCategories();
    }

    private void superShowCategories(List methods, Map categoryMap) {
        super.showCategories(methods, categoryMap);
    }

}
