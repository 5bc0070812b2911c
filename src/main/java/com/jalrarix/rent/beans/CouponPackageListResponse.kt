/*
 * id is an int here, while the detail request takes it as a string.
 */
package com.jalrarix.rent.beans

/**
 * 可购买的优惠券包：btn_tag 为 1 时可购买
 */
class CouponPackageListResponse {
    var id = 0
    var title = ""
    var subtit = ""
    var remark = ""
    var price = ""
    var btn_tag = 0
}
