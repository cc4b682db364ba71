// Stand-in for the LeanCloud SDK (not served): a latitude/longitude pair stored in an object's field.
package com.avos.avoscloud;

import java.io.Serializable;

public class AVGeoPoint implements Serializable {

    private final double latitude;
    private final double longitude;

    public AVGeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
