/*
 * Maps a checked toggle to the torch flash mode and an unchecked one to flash off, calling the
 * owning CameraActivity's cameraController on each change.
 */
package com.lorvovel.fishing.ui;

import android.widget.CompoundButton;

class CameraFlashListener implements CompoundButton.OnCheckedChangeListener {
	final CameraActivity activity;

	CameraFlashListener(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		if (isChecked) {
			this.activity.cameraController
					.setFlashMode("flash_torch");
		} else {
			this.activity.cameraController
					.setFlashMode("flash_off");
		}
	}
}
