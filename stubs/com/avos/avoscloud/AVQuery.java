// Stand-in for the LeanCloud SDK (not served): a query over one cloud class of the in-process store
// (equality filters, one sort key, skip and limit). Pointers always come back with their data.
package com.avos.avoscloud;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AVQuery<T extends AVObject> {

    /** Accepted and ignored: every query reads the store itself, nothing is cached. */
    public enum CachePolicy {
        NETWORK_ELSE_CACHE
    }

    final String className;
    final Class<T> clazz;
    final Map<String, Object> equalTo = new LinkedHashMap<>();
    String orderKey;
    boolean descending;
    int skip;
    int limit = -1;

    private AVQuery(String className, Class<T> clazz) {
        this.className = className;
        this.clazz = clazz;
    }

    /** Found objects come back as clazz. */
    public static <T extends AVObject> AVQuery<T> getQuery(Class<T> clazz) {
        LocalCloud.register(clazz);
        return new AVQuery<>(LocalCloud.classNameOf(clazz), clazz);
    }

    /** A pointer value matches the record it points to (same class and objectId). */
    public AVQuery<T> whereEqualTo(String key, Object value) {
        equalTo.put(key, value);
        return this;
    }

    /** Ascending by key. */
    public AVQuery<T> order(String key) {
        orderKey = key;
        descending = false;
        return this;
    }

    public AVQuery<T> orderByDescending(String key) {
        orderKey = key;
        descending = true;
        return this;
    }

    public AVQuery<T> skip(int skip) {
        this.skip = skip;
        return this;
    }

    public AVQuery<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    /** Nothing left to do: pointed-to objects are always read with their fields. */
    public AVQuery<T> include(String key) {
        return this;
    }

    public void setCachePolicy(CachePolicy policy) {
    }

    public void setMaxCacheAge(long maxAge) {
    }

    /** A new list, which the caller may change. */
    public List<T> find() throws AVException {
        return LocalCloud.find(this);
    }

    /** Ignores skip and limit. */
    public int count() throws AVException {
        return LocalCloud.count(this);
    }
}
