/*
 * Bid body with the target id, bean amount and coupon id, all held as strings.
 */
package com.jalrarix.rent.beans

class GrabHouseCheckBidOrBidRequest {
    var id:String = ""
    //出价米豆数量
    var bean_num:String = ""
    //出价前置券id
    var coupon_id = ""
}
