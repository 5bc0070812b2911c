/*
 * operate_value and dates are nullable and may be absent.
 */
package com.jalrarix.rent.beans

/**
 * 推广下单结果：code 为 1 时成功，其余为需要用户确认的情况
 */
class PromotionAddOrderResponse {
    var code = 0
    var order_id = ""
    var operate_value: String? = null
    var dates: List<String>? = null
}
