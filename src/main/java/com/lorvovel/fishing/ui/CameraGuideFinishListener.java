/*
 * Ends the guide from the last page's button, hiding the overlay the same way the close button
 * does.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

class CameraGuideFinishListener implements View.OnClickListener {
	final CameraGuideAdapter adapter;

	CameraGuideFinishListener(CameraGuideAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		this.adapter.activity.setInstructionVisible(false);
	}
}
