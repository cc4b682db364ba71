/*
 * Passes a click on its view to the generated step-two activity's onVerifyClicked, keeping that
 * activity for as long as the listener lives.
 */
package com.lorvovel.fishing.ui.login;

import android.view.View;

class RegisterStep2NextClickListener implements View.OnClickListener {
    final RegisterStep2Activity_ activity;

    RegisterStep2NextClickListener(RegisterStep2Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onVerifyClicked();
    }
}
