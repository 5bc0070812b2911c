/*
 * Three filter groups, each a nullable MutableList of key and value pairs.
 */
package com.jalrarix.rent.beans

/**
 * 优惠券筛选条件：适用业务、优惠类型、有效期
 */
class CouponConfigResponse {
    var business_type: MutableList<BusinessTypeBean>? = null
    var preferential_type: MutableList<PreferentialTypeBean>? = null
    var expire_type: MutableList<ExpireTypeBean>? = null

    /**
     * Each option is a key and a value; the three nested classes have the same shape but are
     * separate types.
     */
    class BusinessTypeBean {
        var key = ""
        var value = ""
    }

    class PreferentialTypeBean {
        var key = ""
        var value = ""
    }

    class ExpireTypeBean {
        var key = ""
        var value = ""
    }
}
