/*
 * Handles the server's answer to a voice verification-code request made from step two. Success
 * shows a toast. Any error shows a toast and re-enables the send button with its original title in
 * the primary red colour.
 */
package com.lorvovel.fishing.ui.login;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.RequestMobileCodeCallback;
import com.lorvovel.common.util.Logger;
import com.lorvovel.fishing.R;

class SendVoiceCodeCallback extends RequestMobileCodeCallback {
    final RegisterStep2Activity host;

    SendVoiceCodeCallback(RegisterStep2Activity host) {
        this.host = host;
    }

    @Override
    public void done(AVException e) {
        if (e == null) {
            host.showToast(host.getString(R.string.send_voice_code_success));
        } else {
            Logger.log("--------->" + e.getCode());
            Logger.log("--------->" + e.getMessage());
            // Error code 601 gets its own message about too many calls; every other code falls
            // back to the general send-failure text.
            if (e.getCode() == 601) {
                host.showToast(host.getString(R.string.you_have_call_verification_too_much));
            } else {
                host.showToast(host.getString(R.string.send_verification_fail));
            }
            host.updateSendButton(host.getString(R.string.get_verification_tips_title),
                    host.getResources().getColor(R.color.colorPrimaryRed), true);
        }
    }
}
