/*
 * Bid submission with the house id, the bean price and the coupon id, all strings.
 */
package com.jalrarix.rent.beans

class GrabHouseRequest {

    var house_id: String = ""
    //出价米豆数量
    var price: String = ""

    var coupon_id: String = ""
}
