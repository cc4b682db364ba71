/*
 * Forwards any click to pickAvatar, whatever view was clicked.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

class EditAvatarPickClickListener implements View.OnClickListener {
    final EditAvatarActivity_ activity;

    EditAvatarPickClickListener(EditAvatarActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.pickAvatar();
    }
}
