/*
 * Routes a view click to the activity's hideKeyboard, keeping only the activity reference it was
 * built with.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Click handler that only forwards to hideKeyboard on the activity.
 */
class VerifyPhoneHideKeyboardListener implements View.OnClickListener {
	final VerifyPhoneActivity_ activity;

	VerifyPhoneHideKeyboardListener(VerifyPhoneActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideKeyboard();
	}
}
