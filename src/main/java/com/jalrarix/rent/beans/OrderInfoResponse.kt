package com.jalrarix.rent.beans

/**
 * 推广订单详情：dates 为推广日期（yyyy-MM-dd），order_status 4、5 为已退款或已结束
 */
class OrderInfoResponse {
    /**
     * Prices and order_status are strings, so order_status is compared as text.
     */
    var house_title = ""
    var configure_category_name = ""
    var configure_name = ""
    var level_name = ""
    var order_price = ""
    var pay_price = ""
    var order_status = ""
    /**
     * dates is nullable.
     */
    var dates: List<String>? = null
}
