/*
 * Declares a getter and setter for each persisted MyDraft field, named realmGet$ or realmSet$
 * followed by the field name. The types show how each value is held: the paths, content, address,
 * user and fish category are strings, length is a float, the coordinates are doubles and time is a
 * long. Copying code reaches the fields through a cast to an interface like this, as
 * RecordRealmProxy does with its own.
 */
package io.realm;

public interface MyDraftRealmProxyInterface {
    public String realmGet$srcPath();
    public void realmSet$srcPath(String value);
    public String realmGet$sizedPath();
    public void realmSet$sizedPath(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public float realmGet$length();
    public void realmSet$length(float value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public String realmGet$user();
    public void realmSet$user(String value);
    public String realmGet$fishCategory();
    public void realmSet$fishCategory(String value);
    public long realmGet$time();
    public void realmSet$time(long value);
}
