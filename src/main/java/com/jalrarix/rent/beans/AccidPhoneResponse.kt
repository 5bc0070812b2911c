package com.jalrarix.rent.beans

/**
 * 用户名互动云accid 对应的手机号码，from 为客户来源
 */
class AccidPhoneResponse {
    var accid = ""
    var phone = ""
    var from = ""
}
