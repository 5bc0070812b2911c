/*
 * Serializable, so the popup data fits in a Bundle; num is a string defaulting to "0".
 */
package com.jalrarix.rent.beans

import java.io.Serializable

/**
 * 发券弹窗：num 为赠送的张数，list 为券的内容
 */
class CouponAdvResponse : Serializable {
    var num = "0"
    /**
     * list holds a single coupon object, not a collection, and may be null.
     */
    var list: ListBean? = null

    class ListBean : Serializable {
        var name = ""
        var end_time_format = ""
        var discount_val_format = ""
        var preferential_type_name = ""
        var price_limit_name = ""
    }
}
