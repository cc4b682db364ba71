/*
 * Handles the result of saving a changed phone number to AVOS Cloud. On success it stores the
 * activity's phone locally, toasts a success message, broadcasts the number under the UPDATE_PHONE
 * action with a newPhone extra, and finishes the activity. On failure it logs the error code and
 * message and toasts the message.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;
import com.lorvovel.common.util.Logger;
import com.lorvovel.fishing.R;

class PhoneChangeCallback extends SaveCallback {

	final VerifyPhoneActivity activity;

	PhoneChangeCallback(VerifyPhoneActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void done(AVException avException) {

		if (avException == null) {
			this.activity.savePhoneNumber(this.activity.phone);
			this.activity.showToast(this.activity
					.getString(R.string.change_mobile_phone_success));
			Intent intent = new Intent("com.lorvovel.fishing.UPDATE_PHONE");
			intent.putExtra("newPhone", this.activity.phone);
			this.activity.sendBroadcast(intent);
			this.activity.finish();
		} else {
			Logger.log("------code------>" + avException.getCode());
			Logger.log("--------msg------>" + avException.getMessage());
			this.activity.showToast(avException.getMessage());
		}

	}
}
