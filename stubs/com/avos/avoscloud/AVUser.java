// Stand-in for the LeanCloud SDK (not served): a user of the cloud class _User, signed up and logged in against
// the in-process store. The password is kept apart from the fields, so get() never returns it.
package com.avos.avoscloud;

import android.os.Parcel;

@AVClassName("_User")
public class AVUser extends AVObject {

    private String password;

    public AVUser() {
        super();
    }

    public AVUser(Parcel in) {
        super(in);
    }

    public static AVUser getCurrentUser() {
        // The current user is held only in memory here, so it is null again after a restart;
        // LeanCloud keeps the logged-in user on the device.
        return LocalCloud.getCurrentUser();
    }

    public static void logOut() {
        LocalCloud.setCurrentUser(null);
    }

    public static AVQuery<AVUser> getQuery() {
        return AVQuery.getQuery(AVUser.class);
    }

    /** Fails when no user has the phone (211) or the password is not that user's (210). */
    public static AVUser loginByMobilePhoneNumber(String phone, String password) throws AVException {
        return LocalCloud.logIn(phone, password);
    }

    /**
     * Signs in the user holding the phone with the last code issued for it (603 otherwise); when no user holds the
     * phone, one is signed up with it. The user becomes the current user.
     */
    public static AVUser signUpOrLoginByMobilePhone(String phone, String smsCode) throws AVException {
        return LocalCloud.signUpOrLogIn(phone, smsCode);
    }

    /** Stores the user's fields, and the password when one was set. */
    @Override
    public void save() throws AVException {
        super.save();
        if (password != null) {
            LocalCloud.setPassword(this, password);
        }
    }

    /** Stores the new user, who becomes the current user; a taken username (202) or phone (214) fails. */
    public void signUp() throws AVException {
        LocalCloud.signUp(this, password);
    }

    /** Fails with 210 when oldPassword is not the stored one. */
    public void updatePasswordInBackground(final String oldPassword, final String newPassword,
                                           final UpdatePasswordCallback callback) {
        LocalCloud.inBackground(() -> {
            LocalCloud.updatePassword(this, oldPassword, newPassword);
            return null;
        }, (result, e) -> callback.done(e));
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        put("username", username);
    }

    public void setMobilePhoneNumber(String phone) {
        put("mobilePhoneNumber", phone);
    }

    public String getMobilePhoneNumber() {
        return getString("mobilePhoneNumber");
    }
}
