// Stand-in for Realm (not served for the JVM): what the generated module mediator (io.realm.
// DefaultRealmModuleMediator) does for Realm: it routes each model class to its generated proxy.
package io.realm.internal;

import io.realm.ColumnInfo;
import io.realm.Realm;
import io.realm.RealmModel;

import java.util.Map;
import java.util.Set;

public abstract class RealmProxyMediator {
    public abstract Set<Class<? extends RealmModel>> getModelClasses();

    public abstract Table createTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm);

    public abstract ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm);

    public abstract String getTableName(Class<? extends RealmModel> clazz);

    public abstract <E extends RealmModel> E newInstance(Class<E> clazz, ColumnInfo columnInfo);

    public abstract <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache);
}
