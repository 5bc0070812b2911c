// Stand-in for Baidu Location's LocationClient (com.baidu.lbsyun:BaiduMapSDK_Location, not
// served), a device and network location service. This device has no location fix, so no
// location is ever delivered to the listeners.
package com.baidu.location;

import android.content.Context;

public class LocationClient {
    private LocationClientOption locOption;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
    }

    public LocationClientOption getLocOption() {
        return locOption;
    }

    public void setLocOption(LocationClientOption option) {
        locOption = option;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
