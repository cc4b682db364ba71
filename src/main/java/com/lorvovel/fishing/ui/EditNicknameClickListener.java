package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Forwards clicks to clearNickname; the clicked view is ignored.
 */
class EditNicknameClickListener implements View.OnClickListener {
    final EditNicknameActivity_ activity;

    EditNicknameClickListener(EditNicknameActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.clearNickname();
    }
}
