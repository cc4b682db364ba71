// Stand-in for the LeanCloud SDK (not served): told when a password change has finished (null means success), on the main thread.
package com.avos.avoscloud;

public abstract class UpdatePasswordCallback {
    public abstract void done(AVException e);
}
