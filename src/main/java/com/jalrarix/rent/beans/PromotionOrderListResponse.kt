package com.jalrarix.rent.beans

/**
 * 推广记录的一页
 */
class PromotionOrderListResponse {
    /**
     * order is nullable.
     */
    var order: List<OrderBean>? = null

    /**
     * One order, its status given both as a code string and as a name.
     */
    class OrderBean {
        var order_id = ""
        var house_title = ""
        var category_name = ""
        var configure_name = ""
        var level_name = ""
        var order_status = ""
        var order_status_name = ""
        var order_time_format = ""
    }
}
