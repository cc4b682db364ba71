// Stand-in for the LeanCloud SDK (not served): SMS and voice sign-in codes. A plain stand-in: each request issues
// a random 6-digit code for the phone and writes it to Android's log (tag "AVOSCloud") instead of sending it;
// verifying accepts only the last code issued for that phone, once.
package com.avos.avoscloud;

public class AVOSCloud {

    /**
     * Nothing is sent here: the code only goes to Android's log, whereas LeanCloud texts or calls
     * the phone.
     */
    public static void requestSMSCode(String phone) throws AVException {
        LocalCloud.issueCode(phone, "SMS");
    }

    public static void requestSMSCodeInBackground(final String phone, final RequestMobileCodeCallback callback) {
        LocalCloud.inBackground(() -> {
            LocalCloud.issueCode(phone, "SMS");
            return null;
        }, (result, e) -> callback.done(e));
    }

    public static void requestVoiceCodeInBackground(final String phone, final RequestMobileCodeCallback callback) {
        LocalCloud.inBackground(() -> {
            LocalCloud.issueCode(phone, "Voice");
            return null;
        }, (result, e) -> callback.done(e));
    }

    /** Fails with 603 unless code is the last one issued for phone. */
    public static void verifySMSCode(String code, String phone) throws AVException {
        LocalCloud.verifyCode(code, phone);
    }

    public static void verifyCodeInBackground(final String code, final String phone,
                                              final AVMobilePhoneVerifyCallback callback) {
        LocalCloud.inBackground(() -> {
            LocalCloud.verifyCode(code, phone);
            return null;
        }, (result, e) -> callback.done(e));
    }
}
