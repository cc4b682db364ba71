// Stand-in for the LeanCloud SDK (not served): told when an SMS or voice code has been sent (null means success), on the main thread.
package com.avos.avoscloud;

public abstract class RequestMobileCodeCallback {
    public abstract void done(AVException e);
}
