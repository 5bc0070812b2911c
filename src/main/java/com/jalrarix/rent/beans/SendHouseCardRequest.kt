package com.jalrarix.rent.beans

/**
 * All three ids are Strings that start empty, not null.
 */
class SendHouseCardRequest {

    /**
     * uid : 和电话
     * package_id : 微聊房源id
     * house_id : 房源id
     */

    var uid: String = ""
    var package_id: String = ""
    var house_id: String = ""
}
