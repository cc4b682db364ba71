/*
 * Click handler for the update dialog's cancel button; it only dismisses the dialog, starting no
 * download.
 */
package com.lorvovel.update;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final UpdateManager manager;
    final UpdateDialog dialog;

    CancelClickListener(UpdateManager manager, UpdateDialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
