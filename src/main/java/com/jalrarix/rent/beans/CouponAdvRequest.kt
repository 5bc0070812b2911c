package com.jalrarix.rent.beans

/**
 * 发券弹窗：type 为触发发券的场景
 */
class CouponAdvRequest {
    var type = ""
}
