/*
 * Animates the guide pager to the following page; the index is fixed when that page is bound, e.g.
 * 0 moves to 1.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

class CameraGuideNextListener implements View.OnClickListener {
	final CameraGuideAdapter adapter;
	final int position;

	CameraGuideNextListener(CameraGuideAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		this.adapter.activity.indicatorController.setCurrentItem(this.position + 1,
				true);
	}
}
