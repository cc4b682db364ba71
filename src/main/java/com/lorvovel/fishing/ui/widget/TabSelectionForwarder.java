/*
 * Serves as the listener the tab view puts on its adapter: each tap moves the selection,
 * recomputes the indicator and requests a redraw before the view's own listener, if any, is told.
 */
package com.lorvovel.fishing.ui.widget;

class TabSelectionForwarder implements GalleryTabView.GalleryAdapter.OnItemClickListener{
    final GalleryTabView tabView;
    TabSelectionForwarder(GalleryTabView tabView){
        this.tabView = tabView;
    }
    @Override
    public void onItemClick(int position, GalleryTabView.GalleryItem item) {
        tabView.selectedIndex = position;
        tabView.updateIndicatorRect();
        tabView.invalidate();
        if(tabView.onItemClickListener != null)tabView.onItemClickListener.onItemClick(position, item);
    }
}
