package com.jalrarix.rent.beans

/**
 * state is a String, so compare against "1", not 1.
 */
class RealOptionResponse {
    //	房源id
    var hid = ""
    //	状态（0没有报名或者未通过 1通过 2验房失败 3是验房中）
    var state = ""
}
