package com.jalrarix.rent.beans

/**
 * 静默授权状态：1 已开启，0 未开启
 */
class EntrustBuyInfoResponse {
    var status = ""
}
