package com.jalrarix.rent.beans

/**
 * 房源详情请求
 */
class GetHouseDetailRequest {

    /**
     * Both tab and id start as empty strings rather than null.
     */
    var tab: String = ""//细分 tab
    var id: String = ""//房源详情id
}
