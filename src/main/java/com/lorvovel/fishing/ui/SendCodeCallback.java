/*
 * Receives the result of asking the server to text a code to the new number. Success opens
 * VerifyPhoneActivity_ with the number under the "phone" extra and finishes ModifyPhoneActivity.
 * Failure shows a rate-limit message for code 601, a network error for any other code, and logs
 * both.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.RequestMobileCodeCallback;
import com.lorvovel.common.util.Logger;
import com.lorvovel.fishing.R;

class SendCodeCallback extends RequestMobileCodeCallback {
    final ModifyPhoneActivity outer;
    final String phone;

    SendCodeCallback(ModifyPhoneActivity outer, String phone) {
        this.outer = outer;
        this.phone = phone;
    }

    @Override
    public void done(AVException e) {
        if (e == null) {
            outer.showToast("短信验证码已经发送到您的手机");
            Intent intent = new Intent(outer, VerifyPhoneActivity_.class);
            intent.putExtra("phone", phone);
            outer.startActivity(intent);
            // Finishing removes the entry screen, so going back from verification does not return
            // to it.
            outer.finish();
        } else {
            int code = e.getCode();
            if (code == 601) {
                outer.showToast("获取验证码过于频繁,请睡一觉再来");
            } else {
                outer.showToast(outer.getString(R.string.network_connected_error));
            }
            Logger.log("------------->" + e.getCode());
            Logger.log("------msg----->" + e.getMessage());
        }
    }
}
