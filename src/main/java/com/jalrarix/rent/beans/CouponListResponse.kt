package com.jalrarix.rent.beans

/**
 * 我的优惠券列表的一页
 */
class CouponListResponse {
    /**
     * pageData is nullable when a page carries no items.
     */
    var pageData: List<PageDataBean>? = null

    /**
     * One coupon; business_type is an int code, and the *_format fields come already formatted as
     * strings.
     */
    class PageDataBean {
        var name = ""
        var tag = ""
        var remark = ""
        var status_name = ""
        var business_type = 0
        var discount_val_format = ""
        var preferential_type_name = ""
        var price_limit_name = ""
        var start_time_format = ""
        var end_time_format = ""
    }
}
