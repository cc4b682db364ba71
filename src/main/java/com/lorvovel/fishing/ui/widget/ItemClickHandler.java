/*
 * Handles a tap on one gallery icon and passes its fixed position and item to the adapter's
 * listener, which is read at click time, so a listener installed later still receives it.
 */
package com.lorvovel.fishing.ui.widget;

import android.view.View;

class ItemClickHandler implements View.OnClickListener{
    final int position;
    final GalleryTabView.GalleryAdapter adapter;
    final GalleryTabView.GalleryItem item;

    ItemClickHandler(GalleryTabView.GalleryAdapter adapter, int position, GalleryTabView.GalleryItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if(this.adapter.listener != null) this.adapter.listener.onItemClick(this.position, this.item);
    }
}
