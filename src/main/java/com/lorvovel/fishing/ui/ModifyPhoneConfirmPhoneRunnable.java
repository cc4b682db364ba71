/*
 * Defers the confirm step for a phone change, fixing the activity and the number so that a later
 * run shows the confirm dialog for that exact number.
 */
package com.lorvovel.fishing.ui;

/**
 * Holds the activity and the new phone number, passed to superShowConfirmDialog when run.
 */
class ModifyPhoneConfirmPhoneRunnable
        implements Runnable {
    final ModifyPhoneActivity_ activity;
    final String phone;

    ModifyPhoneConfirmPhoneRunnable(ModifyPhoneActivity_ parent, String phone) {
        activity = parent;
        this.phone = phone;
    }

    public void run() {
        ModifyPhoneActivity_.superShowConfirmDialog(activity, phone);
    }
}
