/*
 * Hides the guide overlay by calling setInstructionVisible(false) on the adapter's activity when
 * the close button is tapped.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

class CameraGuideCloseListener implements View.OnClickListener {
	final CameraGuideAdapter adapter;

	CameraGuideCloseListener(CameraGuideAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		this.adapter.activity.setInstructionVisible(false);
	}
}
