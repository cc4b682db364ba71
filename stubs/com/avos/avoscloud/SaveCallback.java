// Stand-in for the LeanCloud SDK (not served): told when a save has finished (null means success), on the main thread.
package com.avos.avoscloud;

public abstract class SaveCallback {
    public abstract void done(AVException e);
}
