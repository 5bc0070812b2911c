// Stand-in for Baidu Location's LocationClient (com.baidu.lbsyun:BaiduMapSDK_Location, not
// served), a device and network location service. It hands on to the platform: start() takes the
// last known fix of the GPS provider, else of the network provider, and that place's address line
// from Geocoder, and delivers them once to the listeners on the main thread. No fix (or no
// location permission): nothing is delivered.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption locOption;
    private volatile boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public LocationClientOption getLocOption() {
        return locOption;
    }

    public void setLocOption(LocationClientOption option) {
        locOption = option;
    }

    public void start() {
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        new Thread(() -> {
            BDLocation found = locate(manager);
            if (found != null) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    for (BDAbstractLocationListener listener : listeners) {
                        if (started) listener.onReceiveLocation(found);
                    }
                });
            }
        }).start();
    }

    /** The last known fix with its address line ("" when Geocoder has none), or null. */
    private BDLocation locate(LocationManager manager) {
        Location fix;
        try {
            fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException noPermission) {
            return null;
        }
        if (fix == null) return null;
        String address = "";
        try {
            List<Address> places = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (places != null && !places.isEmpty() && places.get(0).getAddressLine(0) != null) {
                address = places.get(0).getAddressLine(0);
            }
        } catch (Exception noGeocoder) {
            // no address service or network: the fix goes out without an address
        }
        return new BDLocation(address, fix.getLatitude(), fix.getLongitude());
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
