/*
 * Holds one customer push record and its nested customer details. Every field is a mutable string
 * that starts empty, except tkb_customer, which is a nullable nested object.
 */
package com.jalrarix.rent.beans

import java.io.Serializable

class PushCustomerInfo : Serializable {

    /**
     * id : 1
     * broker_id : 0
     * uid : 1231
     * tkb_package_id : 3
     * create_time : 1498613729
     * first_chat_time : 1498613729
     * last_chat_time : 1498613729
     * is_send_lp : 1
     * is_reply : 1
     * is_comment : 1
     * is_statics : 1
     * prize_point : 0
     * tkb_customer : {"id":1,"customer_intent":"意向","gender":"男","which_communication":"微信","level_s":"V3和金葵花","level_m":"会员","level_b":"有潜力","remark":""}
     */

    var id: String = ""
    var broker_id: String = ""
    var uid: String = ""
    var tkb_package_id: String = ""
    var create_time: String = ""
    var first_chat_time: String = ""
    var last_chat_time: String = ""
    var is_send_lp: String = ""
    var is_reply: String = ""
    var is_comment: String = ""
    var is_statics: String = ""
    var prize_point: String = ""
    /**
     * This stays null until it is assigned. When it is set, it is serialized along with this
     * object, so its type must also be Serializable.
     */
    var tkb_customer: TkbCustomerInfo? = null

}
