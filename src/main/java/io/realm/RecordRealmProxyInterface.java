/*
 * Getters and setters for a record's image path and its long time value.
 */
package io.realm;

public interface RecordRealmProxyInterface {
    public String realmGet$imagePath();
    public void realmSet$imagePath(String value);
    public long realmGet$time();
    public void realmSet$time(long value);
}
