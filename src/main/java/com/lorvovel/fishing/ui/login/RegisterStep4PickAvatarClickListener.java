/*
 * Passes a click on its view to the generated step-four activity's pickAvatar, which opens the
 * photo picker.
 */
package com.lorvovel.fishing.ui.login;

import android.view.View;

class RegisterStep4PickAvatarClickListener implements View.OnClickListener {
    final RegisterStep4Activity_ activity;

    RegisterStep4PickAvatarClickListener(RegisterStep4Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickAvatar();
    }
}
