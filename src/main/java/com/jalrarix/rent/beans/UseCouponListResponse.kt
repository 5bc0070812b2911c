/*
 * Holds one coupon with an int id; every other field, including the times and the discount, is a
 * string. Nothing here computes or compares values, and it is Serializable.
 */
package com.jalrarix.rent.beans

import java.io.Serializable

/**
 * 下单时可用或不可用的优惠券
 */
class UseCouponListResponse : Serializable {
    var id = 0
    var name = ""
    var remark = ""
    var discount_val_format = ""
    var preferential_type_name = ""
    var price_limit_name = ""
    var start_time_format = ""
    var end_time_format = ""
}
