/*
 * Passes a click on its view to the generated step-four activity's onSubmitClick, which checks the
 * nickname and avatar.
 */
package com.lorvovel.fishing.ui.login;

import android.view.View;

class RegisterStep4SubmitClickListener implements View.OnClickListener {
    final RegisterStep4Activity_ activity;

    RegisterStep4SubmitClickListener(RegisterStep4Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSubmitClick();
    }
}
