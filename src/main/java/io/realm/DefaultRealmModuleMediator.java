/*
 * Every method follows the same pattern. It compares the requested class with MyDraft and Record
 * by equality and forwards to the matching proxy's static method, or throws for any other class.
 * Adding a model means adding it to MODEL_CLASSES and adding a branch to every method. A class in
 * the set but missing from one method fails only when that method is called.
 */
package io.realm;

import com.lorvovel.fishing.database.model.MyDraft;
import com.lorvovel.fishing.database.model.Record;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Routes each model class to its generated proxy. Realm finds this class by name.
 */
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Built once in the static block and wrapped as unmodifiable, so callers of getModelClasses
     * cannot change the list of models.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        modelClasses.add(MyDraft.class);
        modelClasses.add(Record.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public Table createTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        // The test is equality, not assignability, so a subclass of MyDraft falls through to the
        // exception.
        if (clazz.equals(MyDraft.class)) {
            return MyDraftRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(Record.class)) {
            return RecordRealmProxy.initTable(sharedRealm);
        } else {
            throw missingProxyClass(clazz);
        }
    }

    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        // Checks an existing table against the model and returns the column positions that
        // newInstance later hands to each proxy.
        if (clazz.equals(MyDraft.class)) {
            return MyDraftRealmProxy.validateTable(sharedRealm);
        } else if (clazz.equals(Record.class)) {
            return RecordRealmProxy.validateTable(sharedRealm);
        } else {
            throw missingProxyClass(clazz);
        }
    }

    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        if (clazz.equals(MyDraft.class)) {
            // The name comes from the proxy; for Record it is "class_Record".
            return MyDraftRealmProxy.getTableName();
        } else if (clazz.equals(Record.class)) {
            return RecordRealmProxy.getTableName();
        } else {
            throw missingProxyClass(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, ColumnInfo columnInfo) {
        if (clazz.equals(MyDraft.class)) {
            // columnInfo must be the one validateTable returned for the same class, because each
            // proxy's constructor casts it to its own column info type.
            return clazz.cast(new MyDraftRealmProxy(columnInfo));
        } else if (clazz.equals(Record.class)) {
            return clazz.cast(new RecordRealmProxy(columnInfo));
        } else {
            throw missingProxyClass(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy's model class is its superclass.
        @SuppressWarnings("unchecked")
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Because clazz is resolved above, a managed proxy is routed the same way as a plain
        // instance of its model.
        if (clazz.equals(MyDraft.class)) {
            // clazz.cast checks the returned object against the model class at run time.
            return clazz.cast(MyDraftRealmProxy.copyOrUpdate(realm, (MyDraft) obj, update, cache));
        } else if (clazz.equals(Record.class)) {
            return clazz.cast(RecordRealmProxy.copyOrUpdate(realm, (Record) obj, update, cache));
        } else {
            throw missingProxyClass(clazz);
        }
    }

    /**
     * The exception is returned rather than thrown so that each caller can write throw, letting
     * the compiler see that every branch ends.
     */
    private static IllegalArgumentException missingProxyClass(Class<? extends RealmModel> clazz) {
        return new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }
}
