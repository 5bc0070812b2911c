// Stand-in for Baidu Location's BDLocation (com.baidu.lbsyun:BaiduMapSDK_Location, not served): a
// location result with its street address.
package com.baidu.location;

public class BDLocation {
    private String addrStr;

    public String getAddrStr() {
        return addrStr;
    }
}
