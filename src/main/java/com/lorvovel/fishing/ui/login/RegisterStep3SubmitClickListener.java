/*
 * Passes a click on its view to the generated step-three activity's onSubmitClick, which starts
 * password validation.
 */
package com.lorvovel.fishing.ui.login;

import android.view.View;

class RegisterStep3SubmitClickListener implements View.OnClickListener {
    final RegisterStep3Activity_ activity;

    RegisterStep3SubmitClickListener(RegisterStep3Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSubmitClick();
    }
}
