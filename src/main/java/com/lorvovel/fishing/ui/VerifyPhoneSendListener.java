package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Click handler that only forwards to showHelp on the activity.
 */
class VerifyPhoneSendListener implements View.OnClickListener {
	final VerifyPhoneActivity_ activity;

	VerifyPhoneSendListener(VerifyPhoneActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showHelp();
	}
}
