/*
 * Holds one package record as a flat set of string fields, every one starting as an empty string,
 * so a fresh instance never has null fields. Implementing Serializable lets the whole record be
 * passed through Java serialization as a single object, with no custom read or write logic.
 */
package com.jalrarix.rent.beans

import java.io.Serializable

class TpackageInfo : Serializable {
    var id: String = ""
    var broker_id: String = ""
    var transaction_id: String = ""
    var bean_num: String = ""
    var remark: String = ""
    var effect_start_time: String = ""
    var effect_end_time: String = ""
    var package_title: String = ""
    var package_type: String = ""
    var buy_time: String = ""
    var package_status: String = ""
    var push_customer_num: String = ""
    var reply_customer_num: String = ""
    var house_open_rate: String = ""
    var prize_point: String = ""
    var is_stat: String = ""
    var package_type_cn: String = ""
    var package_status_cn: String = ""
    var has_plate: String = ""
    var tkb_package_tips: String = ""
    var match_tpl: String = ""
    var has_future_package: String = ""
    var future_start_time: String = ""
}
