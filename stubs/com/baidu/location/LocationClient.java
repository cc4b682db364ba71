// Stand-in for Baidu location (com.baidu.location, not served): locates through Android's
// LocationManager (the newest last known fix, then updates every scanSpan ms from the network
// provider, and GPS when the option opens it) and, when an address is asked for, Android's
// Geocoder (looked up off the main thread). Fixes reach the listeners on the main thread while
// the client is started.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private static final String TAG = "LocationClient";

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started = false;

    private final LocationListener deviceListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable lastKnownReport = new Runnable() {
        @Override
        public void run() {
            Location newest = null;
            for (String provider : providers()) {
                try {
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                        newest = location;
                    }
                } catch (SecurityException | IllegalArgumentException e) {
                    Log.w(TAG, "no last location from " + provider, e);
                }
            }
            if (newest != null) {
                report(newest);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started || locationManager == null) {
            return;
        }
        started = true;
        // A scanSpan below 1000 ms, including the default 0, becomes a 1000 ms period here, so
        // fixes keep coming until stop(). The Baidu SDK instead locates only once for such a
        // value.
        long period = Math.max(option.scanSpan, 1000);
        for (String provider : providers()) {
            try {
                locationManager.requestLocationUpdates(provider, period, 0, deviceListener, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                Log.w(TAG, "no updates from " + provider, e);
            }
        }
        // The last known fix comes one period later, so a listener that restarts the client does
        // not spin.
        mainHandler.postDelayed(lastKnownReport, period);
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        mainHandler.removeCallbacks(lastKnownReport);
        locationManager.removeUpdates(deviceListener);
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>();
        if (option.openGps) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        providers.add(LocationManager.NETWORK_PROVIDER);
        return providers;
    }

    private void report(final Location location) {
        if (!option.isNeedAddress) {
            deliver(new BDLocation(location.getLatitude(), location.getLongitude(), null));
            return;
        }
        Thread lookup = new Thread(new Runnable() {
            @Override
            public void run() {
                Address address = null;
                try {
                    List<Address> found = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) {
                        address = found.get(0);
                    }
                } catch (Exception e) {
                    Log.w(TAG, "no address", e);
                }
                deliver(new BDLocation(location.getLatitude(), location.getLongitude(), address));
            }
        }, TAG);
        lookup.setDaemon(true);
        lookup.start();
    }

    private void deliver(final BDLocation location) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
