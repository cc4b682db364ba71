// Stand-in for the LeanCloud SDK (not served): receives a cloud function's reply, or its error, on the main thread.
package com.avos.avoscloud;

public abstract class FunctionCallback<T> {
    public abstract void done(T object, AVException e);
}
