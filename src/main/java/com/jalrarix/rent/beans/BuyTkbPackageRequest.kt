/*
 * Mutable fields for a package purchase request, each string defaulting to empty and extras to an
 * empty list.
 */
package com.jalrarix.rent.beans

class BuyTkbPackageRequest {

    var bean_num = ""
    var package_type = ""
    var source_from = ""
    var coupon_id = ""
    var extras:ArrayList<String> = ArrayList()
}
