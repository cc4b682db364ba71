/*
 * Receives the server's answer to a password change for ModifyPwdActivity. On success it signs the
 * user out, sets RESULT_PASSWORD_CHANGED for the caller and finishes the activity. On failure it
 * picks a toast by error code and logs that code and message.
 */
package com.lorvovel.fishing.ui;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.UpdatePasswordCallback;
import com.lorvovel.common.util.Logger;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.utils.AppConstants;

class PasswordUpdateCallback extends UpdatePasswordCallback {
    final ModifyPwdActivity owner;


    PasswordUpdateCallback(ModifyPwdActivity owner) {
        this.owner = owner;
    }

    @Override
    public void done(AVException e) {
        if (e == null) {
            owner.logOut();
            owner.showToast(owner.getString(R.string.change_pwd_success));
            owner.setResult(AppConstants.RESULT_PASSWORD_CHANGED);
            owner.finish();

        } else {
            int code = e.getCode();
            // Code 210 gets the same wrong-old-password text as the local check; any other code
            // gets the generic failure text.
            if (code == 210) {
                owner.showToast(owner.getString(R.string.old_password_not_crrect));
            } else {
                owner.showToast(owner.getString(R.string.change_pwd_fail));
            }
            Logger.log("------code----->" + code);
            Logger.log("-------Msg------>" + e.getMessage());
            e.printStackTrace();
        }
    }
}
