/*
 * Grab-house page with the total count, the next bid time and the house entries; the nested
 * objects stay null until set.
 */
package com.jalrarix.rent.beans

import java.util.ArrayList

class GrabHouseListResponse {
    //房源总数
    var grab_count: String = ""
    //下次竞瓜时间
    var next_bid_time: NextBidTime ?= null
    //房屋列表
    var page_data: ArrayList<GrabHouseInfo> ?= null
}
