/*
 * Every field starts empty; dates starts as an empty list.
 */
package com.jalrarix.rent.beans

/**
 * 推广可兑换方式：dates 为所选日期，levels 为档位
 */
class ExchangeTypeRequest {
    var id = ""
    var category = ""
    var category_id = ""
    var levels = ""
    var dates: List<String> = arrayListOf()
}
