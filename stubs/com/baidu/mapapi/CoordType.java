// Stand-in for Baidu Map's CoordType (com.baidu.lbsyun:BaiduMapSDK_Map, not served): coordinate
// systems.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
