/*
 * Key listener set on forced-update dialogs; it reports the back key as handled, so back never
 * closes the dialog, and passes other keys on.
 */
package com.lorvovel.update;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DismissKeyListener implements DialogInterface.OnKeyListener {

    final UpdateDialog dialog;

    DismissKeyListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
