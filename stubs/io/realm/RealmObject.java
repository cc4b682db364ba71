// Stand-in for Realm (not served for the JVM): base class of the model classes.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public abstract class RealmObject implements RealmModel {
    /** isValid: an object not managed by a Realm is always valid, a managed one while its Realm is open and its row exists. */
    public static boolean b(RealmModel object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState proxyState = ((RealmObjectProxy) object).i_();
            Row row = proxyState.b();
            return row != null && !proxyState.a().closed && row.c() != -1;
        }
        return true;
    }
}
