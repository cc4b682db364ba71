// Stand-in for the LeanCloud SDK (not served): told when a phone verification code has been checked (null means success), on the main thread.
package com.avos.avoscloud;

public abstract class AVMobilePhoneVerifyCallback {
    public abstract void done(AVException e);
}
