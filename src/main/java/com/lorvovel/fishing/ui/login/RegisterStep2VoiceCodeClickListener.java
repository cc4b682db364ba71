/*
 * Click listener for the step-2 screen; the clicked view is ignored, so one instance can serve any
 * number of views.
 */
package com.lorvovel.fishing.ui.login;

import android.view.View;

/**
 * Forwards any click to showVoiceCodeDialog on the held activity.
 */
class RegisterStep2VoiceCodeClickListener implements View.OnClickListener {
    final RegisterStep2Activity_ activity;

    RegisterStep2VoiceCodeClickListener(RegisterStep2Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showVoiceCodeDialog();
    }
}
