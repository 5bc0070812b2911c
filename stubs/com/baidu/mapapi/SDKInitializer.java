// Stand-in for Baidu Map's SDKInitializer (com.baidu.lbsyun:BaiduMapSDK_Map, not served; a map
// service with native code). There is no map engine to start here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
