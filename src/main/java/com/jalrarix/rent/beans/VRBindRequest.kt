/*
 * Request pairing a vr_pic_replace flag, false by default, with location, house id and coupon id.
 */
package com.jalrarix.rent.beans

class VRBindRequest {
    var vr_pic_replace : Boolean = false
    var build: String = ""
    var unit: String = ""
    var room: String = ""
    var hid: String = ""
    var coupon_id: String = ""
}
