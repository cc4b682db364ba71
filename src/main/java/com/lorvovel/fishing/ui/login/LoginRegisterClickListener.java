/*
 * One listener per activity: any view it is set on triggers onRegisterClick, since the clicked
 * view is never read.
 */
package com.lorvovel.fishing.ui.login;

import android.view.View;

/**
 * Forwards any click to onRegisterClick on the held login activity.
 */
class LoginRegisterClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginRegisterClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRegisterClick();
    }
}
