package com.jalrarix.rent.beans

/**
 * 优惠券包详情：btn_tag 为 1 时可购买
 */
class CouponPackageDetailResponse {
    var title = ""
    var price = ""
    var btn_str = ""
    var btn_tag = 0
    /**
     * tab is nullable and stays null when absent.
     */
    var tab: List<TabBean>? = null

    /**
     * One tab of the detail: a subtitle and an html body.
     */
    class TabBean {
        var subtit = ""
        var html = ""
    }
}
