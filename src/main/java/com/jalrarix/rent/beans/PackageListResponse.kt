/*
 * Mutable holder for a package-list reply; every field stays null until assigned.
 */
package com.jalrarix.rent.beans

import java.util.ArrayList

class PackageListResponse {
    var tab1: Tab1Bean? = null //二手房
    var tab2: ArrayList<Tab2Bean>? = null //平台
    var list: ArrayList<TabPackageBean>? = null //套餐列表
}
