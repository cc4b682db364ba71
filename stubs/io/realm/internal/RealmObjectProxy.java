// Stand-in for Realm (not served for the JVM): the interface of the generated model proxies, which read and
// write their fields in a table row through their ProxyState.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy {
    /** realmGet$proxyState */
    ProxyState i_();

    /** A detached copy (b) and the smallest depth it was filled at (a). */
    class CacheData<E extends RealmModel> {
        public int a;
        public final E b;

        public CacheData(int minDepth, E object) {
            this.a = minDepth;
            this.b = object;
        }
    }
}
