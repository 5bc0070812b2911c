package com.jalrarix.rent.beans

/**
 * 支付结果，经 RxBus 通知：payType 1 微信，2 支付宝；code "0" 成功
 */
class PayResponse {
    var payType = 0
    var code = ""
    var message = ""
}
