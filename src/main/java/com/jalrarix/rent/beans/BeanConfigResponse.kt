/*
 * list stays null when no packages are sent; is_wxpay is an int flag per package.
 */
package com.jalrarix.rent.beans

/**
 * 房豆充值配置：当前房豆数与可选的充值套餐
 */
class BeanConfigResponse {
    var broker_bean = 0
    var list: List<ListBean>? = null

    class ListBean {
        var id = ""
        var bean = 0
        var price = ""
        var gift = ""
        var is_wxpay = 0
    }
}
