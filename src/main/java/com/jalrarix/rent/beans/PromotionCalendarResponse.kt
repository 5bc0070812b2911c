/*
 * Serializable, and so is OrderDateBean, so the calendar fits in a Bundle.
 */
package com.jalrarix.rent.beans

import java.io.Serializable

/**
 * 推广日历：enabled_count 为还可选的天数，order_date 为已被占用的日期
 */
class PromotionCalendarResponse : Serializable {
    var enabled_count = 0
    var order_date: List<OrderDateBean> = arrayListOf()

    /**
     * date 为秒级时间戳，status 1 已约满，2 已选
     */
    class OrderDateBean : Serializable {
        // Seconds, so multiply by 1000 before using it as epoch milliseconds.
        var date = 0
        var status = 0
    }
}
