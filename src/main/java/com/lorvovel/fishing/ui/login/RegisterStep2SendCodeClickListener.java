/*
 * Passes a click on its view to the generated step-two activity's resendCode, so each tap asks for
 * a new verification code.
 */
package com.lorvovel.fishing.ui.login;

import android.view.View;

class RegisterStep2SendCodeClickListener implements View.OnClickListener {
    final RegisterStep2Activity_ activity;

    RegisterStep2SendCodeClickListener(RegisterStep2Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resendCode();
    }
}
