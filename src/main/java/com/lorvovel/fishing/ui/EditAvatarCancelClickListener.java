/*
 * Click handler bound to one EditAvatarActivity_. Each click calls cancel once, so every view it
 * is attached to acts as a cancel control.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Forwards clicks to cancel; the clicked view is ignored.
 */
class EditAvatarCancelClickListener implements View.OnClickListener {
    final EditAvatarActivity_ activity;

    EditAvatarCancelClickListener(EditAvatarActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.cancel();
    }
}
