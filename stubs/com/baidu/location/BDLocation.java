// Stand-in for Baidu Location's BDLocation (com.baidu.lbsyun:BaiduMapSDK_Location, not served): a
// location result: its coordinates and street address.
package com.baidu.location;

public class BDLocation {
    private String addrStr;
    private double latitude;
    private double longitude;

    BDLocation(String addrStr, double latitude, double longitude) {
        this.addrStr = addrStr;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
