// Stand-in for shizhefei ViewPagerIndicator (not served): recycled page views per view type.
// A view put back is kept under its position, so that position gets it again first, else a view
// from the common pool of its type, else one kept for another position. When the data changes
// the kept views lose their positions and go to the common pool.
package com.shizhefei.view.pager;

import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewCache {

    private List<SparseArray<View>> activeViews = new ArrayList<>();
    private List<List<View>> scrapViews = new ArrayList<>();

    public void setViewTypeCount(int viewTypeCount) {
        activeViews = new ArrayList<>();
        scrapViews = new ArrayList<>();
        for (int i = 0; i < viewTypeCount; i++) {
            activeViews.add(new SparseArray<View>());
            scrapViews.add(new ArrayList<View>());
        }
    }

    public void addScrapView(View view, int position, int viewType) {
        activeViews.get(viewType).put(position, view);
    }

    public View getScrapView(int position, int viewType) {
        SparseArray<View> byPosition = activeViews.get(viewType);
        View view = byPosition.get(position);
        if (view != null) {
            byPosition.remove(position);
            return view;
        }
        List<View> pool = scrapViews.get(viewType);
        if (!pool.isEmpty()) {
            return pool.remove(pool.size() - 1);
        }
        if (byPosition.size() > 0) {
            view = byPosition.valueAt(0);
            byPosition.removeAt(0);
        }
        return view;
    }

    public void scrapActiveViews() {
        for (int type = 0; type < activeViews.size(); type++) {
            SparseArray<View> byPosition = activeViews.get(type);
            for (int i = 0; i < byPosition.size(); i++) {
                scrapViews.get(type).add(byPosition.valueAt(i));
            }
            byPosition.clear();
        }
    }
}
