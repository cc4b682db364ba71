/*
 * The clicked View argument is never read, so one instance can serve any number of views of this
 * activity.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Click handler that only forwards to onSubmitClick on the activity.
 */
class VerifyPhoneSubmitClickListener implements View.OnClickListener {
	final VerifyPhoneActivity_ activity;

	VerifyPhoneSubmitClickListener(VerifyPhoneActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSubmitClick();
	}
}
