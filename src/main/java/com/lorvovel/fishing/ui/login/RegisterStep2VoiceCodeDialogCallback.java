/*
 * MaterialDialog button callback for step 2, holding the screen it acts on.
 */
package com.lorvovel.fishing.ui.login;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Holds the step-2 screen so that a dialog button can start the voice-code check.
 */
class RegisterStep2VoiceCodeDialogCallback extends MaterialDialog.ButtonCallback {
    final RegisterStep2Activity owner;

    RegisterStep2VoiceCodeDialogCallback(final RegisterStep2Activity activity) {
        this.owner = activity;
    }

    @Override
    public void onPositive(final MaterialDialog dialog) {
        // Reads owner.phone when the button is pressed, not at construction, so the number current
        // at that moment is checked; the dialog is not dismissed here.
        owner.checkPhoneBeforeVoice(owner.phone);
    }

    @Override
    public void onNegative(final MaterialDialog dialog) {
        dialog.dismiss();
    }
}
