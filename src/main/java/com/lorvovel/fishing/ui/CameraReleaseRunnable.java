/*
 * Releases the activity's camera controller whenever this runnable is executed.
 */
package com.lorvovel.fishing.ui;

class CameraReleaseRunnable implements Runnable {
	final CameraActivity activity;

	CameraReleaseRunnable(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.cameraController.release();
	}
}
