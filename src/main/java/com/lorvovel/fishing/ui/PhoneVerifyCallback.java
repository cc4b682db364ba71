/*
 * Receives the phone verification result. Success moves VerifyPhoneActivity on to bindPhoneNumber.
 * Failure toasts and logs the error message without finishing the activity.
 */
package com.lorvovel.fishing.ui;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVMobilePhoneVerifyCallback;
import com.lorvovel.common.util.Logger;

class PhoneVerifyCallback extends AVMobilePhoneVerifyCallback {
	final VerifyPhoneActivity activity;

	PhoneVerifyCallback(VerifyPhoneActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void done(AVException avException) {

		if (avException == null) {
			this.activity.bindPhoneNumber();
			// 验证成功，可以一般使用验证符完成用户手机号码绑定
		} else {
			this.activity.showToast(avException.getMessage());
			Logger.log("-----msg----->"+avException.getMessage());
			// 失败返回avoscloudException
		}

	}
}
