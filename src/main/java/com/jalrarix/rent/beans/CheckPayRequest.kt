/*
 * Request body that asks whether an order of a given payment type has been paid.
 */
package com.jalrarix.rent.beans

/**
 * @des 检查是否支付了，支持
 */
class CheckPayRequest {
    /**
     * 支付的类型
     */
    var business_type = ""
    var bean_order_no = ""
}
