/*
 * Holds an avatar file, so that running it later calls showAvatar with that file on the activity.
 */
package com.lorvovel.fishing.ui;

import com.avos.avoscloud.AVFile;

class EditAvatarDisplayRunnable implements Runnable {
    final EditAvatarActivity_ activity;
    final AVFile avatarFile;

    EditAvatarDisplayRunnable(EditAvatarActivity_ activity, AVFile avatarFile) {
        this.activity = activity;
        this.avatarFile = avatarFile;
    }

    @Override
    public void run() {
        this.activity.showAvatar(this.avatarFile);
    }
}
