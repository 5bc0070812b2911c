package com.jalrarix.rent.beans

/**
 * code is a string, so compare it against "3" and not the number 3.
 */
class GrabHouseResponse {
    //3 成功，2 该房源已经出价，1 该房已超一人出价或者提价
    //0 米豆数量不够 -1 出价失败
    var code: String = ""
}
