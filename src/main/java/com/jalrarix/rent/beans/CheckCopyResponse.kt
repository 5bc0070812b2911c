/*
 * Both detail fields are nullable, so read the one that matches tbl and null-check it.
 */
package com.jalrarix.rent.beans

/**
 * 复制口令识别结果：tbl 为 rent 时是出租客户，否则是出售客户
 */
class CheckCopyResponse {
    var tbl = ""
    var rent_qkh_detail: RobCustomerRentResponse.ListBean? = null
    var sell_qkh_detail: RobCustomersResponse.ListBean? = null
}
