package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Click handler that only forwards to onVoiceClick on the activity.
 */
class VerifyPhoneSubmitListener implements View.OnClickListener {
	final VerifyPhoneActivity_ activity;

	VerifyPhoneSubmitListener(VerifyPhoneActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onVoiceClick();
	}
}
