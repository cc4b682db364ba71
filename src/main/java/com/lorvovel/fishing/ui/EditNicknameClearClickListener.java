/*
 * Click handler bound to one EditNicknameActivity_. It never reads the View argument, and each
 * click calls clearNickname once.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Forwards clicks to clearNickname; the clicked view is ignored.
 */
class EditNicknameClearClickListener implements View.OnClickListener {
    final EditNicknameActivity_ activity;

    EditNicknameClearClickListener(EditNicknameActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.clearNickname();
    }
}
