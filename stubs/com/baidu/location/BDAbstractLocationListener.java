// Stand-in for Baidu Location's BDAbstractLocationListener (com.baidu.lbsyun:BaiduMapSDK_Location,
// not served): receives location results.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
