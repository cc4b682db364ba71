package com.shizhefei.view.pager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class for {@link PagerAdapter}s that recycle their item views.
 *
 */
public abstract class RecyclePagerAdapter extends PagerAdapter {
    /**
     * As an int, 0xFFFFFFFF is -1. getItemViewType returns it for positions whose views must never
     * be taken from or put into the cache.
     */
    static final int INVALID_TYPE = 0xFFFFFFFF;
    /**
     * Used to cache views and recycle them for reuse.
     */
    private final ViewCache viewCache;

    public RecyclePagerAdapter() {
        this(new ViewCache());
    }

    /**
     * getViewTypeCount is called here, while the subclass is still being constructed, so an
     * override must not depend on fields that the subclass constructor sets.
     */
    RecyclePagerAdapter(ViewCache viewCache) {
        this.viewCache = viewCache;
        viewCache.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public void notifyDataSetChanged() {
        // The cache is updated before super so that it is current when the pager re-queries its
        // items.
        viewCache.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    /**
     * Creates a view for the given position.
     *
     * @param position       The position of the item within the adapter's data set.
     * @param convertView    A cached view to reuse, or null. If it is not possible to convert this
     *                       view to display the correct data, this method can create a new view.
     * @param contentWrapper The pager the returned view is added to.
     * @return The view for the given position.
     */
    public abstract View createItemView(int position, View convertView, ViewGroup contentWrapper);

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object instantiateItem(ViewGroup pager, int position) {
        int viewType = getItemViewType(position);
        // The returned view must have no parent, because addView below throws for a child that
        // already has one.
        View view = createItemView(position, viewType != INVALID_TYPE ? viewCache.getScrapView(position, viewType) : null, pager);
        pager.addView(view);
        // The view itself is the item key, and isViewFromObject relies on this identity.
        return view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void destroyItem(ViewGroup pager, int position, Object view) {
        View viewWrapper = (View) view;
        pager.removeView(viewWrapper);
        // The type is recomputed from the position, so getItemViewType must return the same type
        // as when the view was created, or the view is cached under the wrong type.
        int viewType = getItemViewType(position);
        if (viewType != INVALID_TYPE) {
            viewCache.addScrapView(viewWrapper, position, viewType);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Indicates the type of view that can be recycled when invoking
     * {@link RecyclePagerAdapter#createItemView(int, View, ViewGroup)}. Two views must be of the
     * same type for the recycle mechanism to work.
     *
     * @param position The position of the item within the adapter's data set.
     * @return An integer containing the type of the view that can be reused, or
     * {@link RecyclePagerAdapter#INVALID_TYPE} if no view of the given type should be reused.
     * @see RecyclePagerAdapter#getViewTypeCount()
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Returns the number of view types that can be recycled.
     */
    public int getViewTypeCount() {
        return 1;
    }
}
