/*
 * Every field defaults to empty and dates to an empty list; price travels as a string.
 */
package com.jalrarix.rent.beans

/**
 * 推广下单与竞价准备：dates 为 yyyy-M-d 形式的推广日期
 */
class PromotionAddOrderRequest {
    var tab = ""
    var id = ""
    var cpt_id = ""
    var category = ""
    var category_id = ""
    var configure_val_level = ""
    var price = ""
    var coupon_id = ""
    var exchangeType = ""
    var hash_key = ""
    var dates: List<String> = arrayListOf()
}
