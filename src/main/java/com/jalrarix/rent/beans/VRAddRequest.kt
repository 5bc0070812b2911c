/*
 * Mutable request combining location and house id with phone, order date and time, block, coupon
 * id and shot_type.
 */
package com.jalrarix.rent.beans

class VRAddRequest {
    var build: String = ""
    var unit: String = ""
    var room: String = ""
    var hid: String = ""
    var phone: String = ""
    var order_date: String = ""
    var order_time: String = ""
    var block: String = ""
    var coupon_id: String = ""
    /**
     * Defaults to "0", matching VRAddBeforeRequest, rather than to an empty string.
     */
    var shot_type: String = "0"
}
