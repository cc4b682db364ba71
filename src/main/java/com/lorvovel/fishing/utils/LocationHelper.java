/*
 * Wraps one Baidu LocationClient. init configures it to report high-accuracy bd09ll coordinates
 * with address details every second. startLocating and stopLocating switch it on and off.
 * LocationReceiver copies each fix into address, longitude and latitude; it stops locating once a
 * non-empty address arrives and restarts when the address is empty. init must run first; before
 * it, start and stop do nothing.
 */
package com.lorvovel.fishing.utils;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.lorvovel.fishing.R;

public class LocationHelper {
    private LocationClient locationClient = null;
    private BDLocationListener listener = new LocationReceiver();
    private double longitude;
    private double latitude;
    /**
     * The address is null until the first fix, and getAddressText then shows the unknown string.
     */
    private String address = null;

    private static LocationHelper instance;
    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public String getAddressText(Context context) {
        // TextUtils.isEmpty treats null and "" alike, so both give the unknown text.
        if (TextUtils.isEmpty(address)) {
            return context.getResources().getString(R.string.unknown);
        } else {
            return address;
        }
    }

    /**
     * The value is 0.0 before any fix, which cannot be told apart from a real reading of 0.
     */
    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void init(Context context) {
        // The map SDK is initialised before the client is created.
        SDKInitializer.initialize(context);
        locationClient = new LocationClient(context);
        locationClient.registerLocationListener(listener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll is Baidu's own latitude and longitude system, so its values differ from raw GPS
        // coordinates.
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);//设置定位周期
        option.setIsNeedAddress(true);//设置地址信息
        option.setOpenGps(true);// 设置GPS可用
        option.setLocationNotify(true);//设置发生变化时进行定位
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
    }

    public void startLocating() {
        if (locationClient != null) {
            locationClient.start();
        }
    }

    public void stopLocating() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                // Each non-empty part except the street is followed by a space, so a country A and
                // a city B alone give "A B ".
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(bdLocation.getCountry())) {
                    sb.append(bdLocation.getCountry()).append(" ");
                }
                if (!TextUtils.isEmpty(bdLocation.getCity())) {
                    sb.append(bdLocation.getCity()).append(" ");
                }
                if (!TextUtils.isEmpty(bdLocation.getDistrict())) {
                    sb.append(bdLocation.getDistrict()).append(" ");
                }
                if (!TextUtils.isEmpty(bdLocation.getStreet())) {
                    sb.append(bdLocation.getStreet());
                }
                address = sb.toString();
                // The coordinates are stored even when the address is empty.
                longitude = bdLocation.getLongitude();
                latitude = bdLocation.getLatitude();
                // Without an address, restart locating to try again
                if (TextUtils.isEmpty(address)) {
                    stopLocating();
                    startLocating();
                } else {
                    // After a usable address the client stays off, so the getters keep returning
                    // that fix until startLocating runs again.
                    stopLocating();
                }
            }
        }
    }
}
