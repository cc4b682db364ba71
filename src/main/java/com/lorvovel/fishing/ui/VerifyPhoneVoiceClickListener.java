/*
 * Sends every click to the activity's onVoiceClick without reading the clicked view, so it can be
 * attached to any view.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Click handler that only forwards to onVoiceClick on the activity.
 */
class VerifyPhoneVoiceClickListener implements View.OnClickListener {
	final VerifyPhoneActivity_ activity;

	VerifyPhoneVoiceClickListener(VerifyPhoneActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onVoiceClick();
	}
}
