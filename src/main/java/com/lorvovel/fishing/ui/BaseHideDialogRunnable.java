package com.lorvovel.fishing.ui;

/**
 * Deferred call to hideAlertDialog; holds only the activity reference.
 */
class BaseHideDialogRunnable implements Runnable {
	final BaseActivity_ activity;

	BaseHideDialogRunnable(BaseActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.hideAlertDialog();
	}
}
