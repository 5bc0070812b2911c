/*
 * Package tab pairing a title with a nullable list of PackageBean entries.
 */
package com.jalrarix.rent.beans

// 套餐内容
class TabPackageBean {
    var name="" // 标题
    var value:ArrayList<PackageBean>?=null
}
