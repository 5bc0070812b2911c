/*
 * time and blockList are both nullable, so either may be missing from a reply.
 */
package com.jalrarix.rent.beans

/**
 * 小区达人竞价：本期时间与小区列表
 */
class CommunityExpertResponse {
    var time: TimeBean? = null
    var blockList: List<BlockListBean>? = null

    /**
     * Period dates are kept as strings; status is an int code.
     */
    class TimeBean {
        var nowtime = ""
        var nextime = ""
        var tg_date = ""
        var status = 0
    }

    /**
     * One estate in the bid, with its ids, location names, score and an int code.
     */
    class BlockListBean {
        var bid_periods_id = ""
        var block_id = ""
        var community_id = ""
        var blockname = ""
        var district = ""
        var streetname = ""
        var score = ""
        var code = 0
        var ctime = ""
    }
}
