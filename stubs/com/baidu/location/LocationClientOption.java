// Stand-in for Baidu Location's LocationClientOption (com.baidu.lbsyun:BaiduMapSDK_Location, not
// served): what a location request asks for.
package com.baidu.location;

public class LocationClientOption {
    private int scanSpan;

    public void setCoorType(String coorType) {
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setOpenGps(boolean openGps) {
    }
}
