/*
 * Reports by toast the outcome of requesting a voice verification code: a fixed success notice, or
 * a failure notice followed by the error message.
 */
package com.lorvovel.fishing.ui;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.RequestMobileCodeCallback;

class VoiceCodeCallback extends RequestMobileCodeCallback {
	
	final VerifyPhoneActivity activity;

	VoiceCodeCallback(VerifyPhoneActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void done(AVException e) {
		if (e == null) {
			this.activity.showToast("语音验证码发送成功,请稍后...");
		} else {
			this.activity.showToast("语音验证码发送失败:" + e.getMessage());
		}
	}
	
}
